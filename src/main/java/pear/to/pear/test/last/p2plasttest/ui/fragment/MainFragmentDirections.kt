/*
 * Each factory returns an ActionOnlyNavDirections that holds one action id of the navigation graph
 * and no arguments, for NavController.navigate. ConnectionLostFragment also uses the
 * prepare-sender action, after it first navigates to the main screen.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pear.to.pear.test.last.p2plasttest.R

/**
 * The navigation actions that leave the main screen; not instantiable, use the companion.
 */
class MainFragmentDirections private constructor() {
  companion object {
    fun actionMainFragmentToPrepareSenderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_prepareSenderFragment)

    fun actionMainFragmentToChooseReceiverFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_chooseReceiverFragment)

    fun actionMainFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_settingsFragment)
  }
}
