/*
 * Static factory for the argument-free navigation action from the second tutorial screen to the
 * third; the class cannot be instantiated.
 */
package pear.to.pear.test.last.p2plasttest.ui.tutorial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pear.to.pear.test.last.p2plasttest.R

class Tutorial2FragmentDirections private constructor() {
  companion object {
    fun actionTutorial2FragmentToTutorial3Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tutorial2Fragment_to_tutorial3Fragment)
  }
}
