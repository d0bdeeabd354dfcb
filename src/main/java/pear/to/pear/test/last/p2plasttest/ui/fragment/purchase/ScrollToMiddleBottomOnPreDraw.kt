/*
 * One-shot pre-draw listener: when bottomSubsSw is about to draw with its layout done, it passes
 * that view and clYearlyBottom to the fragment's scrollToMiddleOfSecondView.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

import android.view.ViewTreeObserver

import pear.to.pear.test.last.p2plasttest.databinding.FragmentSubLongWhiteBinding

private class ScrollToMiddleBottomOnPreDraw(
    private val binding: FragmentSubLongWhiteBinding,
    private val fragment: SubLongWhiteFragment
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Unregistering first keeps this to a single run.
        binding.bottomSubsSw.viewTreeObserver.removeOnPreDrawListener(this)
        fragment.scrollToMiddleOfSecondView(binding.bottomSubsSw, binding.clYearlyBottom)
        return true
    }
}
