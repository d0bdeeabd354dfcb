/*
 * Supplies action-only navigation targets from the Wi-Fi receiver screen, either onward to the
 * direct receiver screen or back to choosing a receiver, with no arguments.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.receiver

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import pear.to.pear.test.last.p2plasttest.R

class WifiReceiverFragmentDirections private constructor() {
  companion object {
    fun actionWifiReceiverFragmentToDirectReceiverFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_wifiReceiverFragment_to_directReceiverFragment)

    fun wifiReceiverToChooseReceiver(): NavDirections =
        ActionOnlyNavDirections(R.id.wifiReceiverToChooseReceiver)
  }
}
