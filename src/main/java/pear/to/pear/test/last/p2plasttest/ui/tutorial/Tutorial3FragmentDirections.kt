/*
 * Static factory for the argument-free navigation action from the third tutorial screen to the
 * fourth; the class cannot be instantiated.
 */
package pear.to.pear.test.last.p2plasttest.ui.tutorial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pear.to.pear.test.last.p2plasttest.R

class Tutorial3FragmentDirections private constructor() {
  companion object {
    fun actionTutorial3FragmentToTutorial4Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tutorial3Fragment_to_tutorial4Fragment)
  }
}
