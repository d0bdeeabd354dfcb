/*
 * Builds NavDirections with no arguments for the action id leading from the pre-tutorial purchase
 * screen to the tutorial screen; it cannot be instantiated.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pear.to.pear.test.last.p2plasttest.R

class PurchaseBeforeTutorialFragmentDirections private constructor() {
  companion object {
    fun actionPurchaseBeforeTutorialFragmentToTutorailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_purchaseBeforeTutorialFragment_to_tutorailFragment)
  }
}
