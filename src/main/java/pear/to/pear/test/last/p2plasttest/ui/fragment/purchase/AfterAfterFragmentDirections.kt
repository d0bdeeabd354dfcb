/*
 * Provides the single navigation action from this purchase screen to the main fragment, as
 * argument-free NavDirections.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pear.to.pear.test.last.p2plasttest.R

/**
 * Only the companion factory is used, since the private constructor blocks instances.
 */
class AfterAfterFragmentDirections private constructor() {
  companion object {
    fun actionAfterAfterFragmentToFragmentMain(): NavDirections =
        ActionOnlyNavDirections(R.id.action_afterAfterFragment_to_fragment_main)
  }
}
