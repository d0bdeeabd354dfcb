/*
 * Gives this screen's only navigation action, to the file sender chooser, as NavDirections; the
 * private constructor leaves only the companion function.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pear.to.pear.test.last.p2plasttest.R

class PurchaseInsideOfferFragmentDirections private constructor() {
    companion object {
        fun actionPurchaseInsideOfferFragmentToChooseFileSender(): NavDirections =
            ActionOnlyNavDirections(R.id.action_purchaseInsideOfferFragment_to_chooseFileSender)
    }
}
