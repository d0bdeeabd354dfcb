/*
 * Wraps the screen's two outgoing navigation actions as argument-free NavDirections; the private
 * constructor leaves only the companion functions to produce them.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.sender

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pear.to.pear.test.last.p2plasttest.R

class PrepareSenderFragmentDirections private constructor() {
  companion object {
    fun actionSenderFragmentToPeerListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_senderFragment_to_peerListFragment)

    fun actionSenderFragmentToChooseFileSenderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_senderFragment_to_chooseFileSenderFragment)
  }
}
