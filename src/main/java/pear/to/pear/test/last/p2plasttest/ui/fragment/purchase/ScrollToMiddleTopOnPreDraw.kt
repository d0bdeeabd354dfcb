/*
 * One-shot pre-draw listener: when topSubsSw is about to draw with its layout done, it passes that
 * view and clYearly to the fragment's scrollToMiddleOfSecondView.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

import android.view.ViewTreeObserver

import pear.to.pear.test.last.p2plasttest.databinding.FragmentSubLongWhiteBinding

private class ScrollToMiddleTopOnPreDraw(
    private val binding: FragmentSubLongWhiteBinding,
    private val fragment: SubLongWhiteFragment
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        binding.topSubsSw.viewTreeObserver.removeOnPreDrawListener(this)
        fragment.scrollToMiddleOfSecondView(binding.topSubsSw, binding.clYearly)
        // Returning true lets the current frame draw as usual.
        return true
    }
}
