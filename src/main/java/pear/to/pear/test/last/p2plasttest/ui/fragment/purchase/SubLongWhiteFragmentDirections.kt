/*
 * Navigation actions out of SubLongWhiteFragment, for passing to a NavController. Each companion
 * function wraps one action id in an ActionOnlyNavDirections, which carries no arguments. The
 * private constructor leaves the companion as the only entry point.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import pear.to.pear.test.last.p2plasttest.R

class SubLongWhiteFragmentDirections private constructor() {
  public companion object {
    public fun actionSubLongWhiteFragmentToFragmentMain(): NavDirections =
        ActionOnlyNavDirections(R.id.action_subLongWhiteFragment_to_fragment_main)

    public fun actionSubLongWhiteFragmentToAfterAfterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_subLongWhiteFragment_to_afterAfterFragment)
  }
}
