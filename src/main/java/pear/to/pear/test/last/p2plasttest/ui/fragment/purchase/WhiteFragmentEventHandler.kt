/*
 * Handles an optional event. A non-null event hides flProgressBar, while null takes an event name
 * from longSubController.openEvent() and passes it to Utils.firebaseEventSend.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

import pear.to.pear.test.last.p2plasttest.makeGone
import pear.to.pear.test.last.p2plasttest.databinding.FragmentSubLongWhiteBinding
import pear.to.pear.test.last.p2plasttest.utils.Utils

private class WhiteFragmentEventHandler(
    private val binding: FragmentSubLongWhiteBinding,
    private val fragment: SubLongWhiteFragment
) : (Utils.Event<String>?) -> Unit {
    override fun invoke(event: Utils.Event<String>?) {
        if (event != null) {
            binding.flProgressBar.makeGone()
        } else {
            // requireContext and requireActivity throw when the fragment is detached, so this
            // branch needs the fragment to be attached.
            val context = fragment.requireContext()
            val eventName = fragment.longSubController.openEvent()
            Utils.firebaseEventSend(context, eventName, fragment.requireActivity().application)
        }
    }
}
