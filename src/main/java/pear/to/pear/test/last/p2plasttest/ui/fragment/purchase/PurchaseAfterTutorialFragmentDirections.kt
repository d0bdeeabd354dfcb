/*
 * Wraps the action id from the post-tutorial purchase sheet to the home screen in NavDirections
 * that take no arguments.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pear.to.pear.test.last.p2plasttest.R

class PurchaseAfterTutorialFragmentDirections private constructor() {
  companion object {
    fun actionPurchaseAfterTutorialFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_purchaseAfterTutorialFragment_to_homeFragment)
  }
}
