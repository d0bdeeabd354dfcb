/*
 * Supplies the navigation action from the receiver result screen back to the main screen, carrying
 * no arguments.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.receiver

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import pear.to.pear.test.last.p2plasttest.R

class ReceiverResultFragmentDirections private constructor() {
  companion object {
    fun actionResultReceiverToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_resultReceiver_to_mainFragment)
  }
}
