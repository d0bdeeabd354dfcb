/*
 * Exposes the single navigation action from the first tutorial screen to the second as a
 * NavDirections with that action ID and no arguments.
 */
package pear.to.pear.test.last.p2plasttest.ui.tutorial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pear.to.pear.test.last.p2plasttest.R

class Tutorial1FragmentDirections private constructor() {
    companion object {
        fun actionTutorial1FragmentToTutorial2Fragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_tutorial1Fragment_to_tutorial2Fragment)
    }
}
