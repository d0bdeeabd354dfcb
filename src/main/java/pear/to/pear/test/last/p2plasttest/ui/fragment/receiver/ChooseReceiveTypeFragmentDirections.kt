/*
 * Wraps the three navigation action ids that lead away from the receiver type chooser as
 * argument-free NavDirections; the private constructor leaves the companion functions as the only
 * way in.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.receiver

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pear.to.pear.test.last.p2plasttest.R

class ChooseReceiveTypeFragmentDirections private constructor() {
  companion object {
    fun actionChooseReceiverFragmentToDirectReceiverFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chooseReceiverFragment_to_directReceiverFragment)

    fun actionChooseReceiverFragmentToWifiReceiverFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chooseReceiverFragment_to_wifiReceiverFragment)

    /**
     * Used by the back card in ChooseReceiveTypeFragment.
     */
    fun chooseReceiverToMain(): NavDirections = ActionOnlyNavDirections(R.id.chooseReceiverToMain)
  }
}
