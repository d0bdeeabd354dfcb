/*
 * Holds the receiver screen's only navigation action, an argument-free move to the choose-receiver
 * screen by its action id.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.receiver

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pear.to.pear.test.last.p2plasttest.R

class DirectReceiverFragmentDirections private constructor() {
  companion object {
    public fun directToChooseReceiver(): NavDirections = ActionOnlyNavDirections(R.id.directToChooseReceiver)
  }
}
