/*
 * Supplies the single navigation action from the purchase offer screen to the home screen as
 * NavDirections; the class cannot be instantiated.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pear.to.pear.test.last.p2plasttest.R

class PurchaseOfferFragmentDirections private constructor() {
    companion object {
        fun actionPurchaseOfferFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_purchaseOfferFragment_to_homeFragment)
    }
}
