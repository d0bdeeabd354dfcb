/*
 * Supplies the one argument-free navigation action from this tutorial step to the next.
 */
package pear.to.pear.test.last.p2plasttest.ui.tutorial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pear.to.pear.test.last.p2plasttest.R

/**
 * Only the companion function is used; no instance can be made.
 */
class Tutorial4FragmentDirections private constructor() {
  companion object {
    fun actionTutorial4FragmentToTutorial5Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tutorial4Fragment_to_tutorial5Fragment)
  }
}
