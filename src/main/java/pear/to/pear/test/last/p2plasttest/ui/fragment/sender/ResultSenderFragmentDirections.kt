/*
 * Builds argument-free NavDirections for the result screen's single action back to the main
 * fragment.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.sender

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pear.to.pear.test.last.p2plasttest.R

class ResultSenderFragmentDirections private constructor() {
  companion object {
    fun actionResultSendToMainFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_resultSend_to_mainFragment)
  }
}
