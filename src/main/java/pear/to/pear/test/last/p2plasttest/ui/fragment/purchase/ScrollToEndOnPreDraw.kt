/*
 * One-shot pre-draw listener that has the fragment scroll to its end once llFeaturesCard has been
 * laid out.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

import android.view.ViewTreeObserver

import pear.to.pear.test.last.p2plasttest.databinding.FragmentSubLongWhiteBinding

private class ScrollToEndOnPreDraw(
    private val binding: FragmentSubLongWhiteBinding,
    private val fragment: SubLongWhiteFragment
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Removing the listener first means later frames don't scroll again.
        binding.llFeaturesCard.viewTreeObserver.removeOnPreDrawListener(this)
        fragment.scrollToEnd(10_000)
        return true
    }
}
