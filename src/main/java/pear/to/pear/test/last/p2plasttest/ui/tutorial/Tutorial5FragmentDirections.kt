package pear.to.pear.test.last.p2plasttest.ui.tutorial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pear.to.pear.test.last.p2plasttest.R

/**
 * Holds the single navigation action leaving the fifth tutorial screen; not instantiable.
 */
class Tutorial5FragmentDirections private constructor() {
  /**
   * Valid only while the fifth tutorial page is current, which the page checks before navigating.
   */
  companion object {
    fun actionTutorial5FragmentToTutorial6Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tutorial5Fragment_to_tutorial6Fragment)
  }
}
