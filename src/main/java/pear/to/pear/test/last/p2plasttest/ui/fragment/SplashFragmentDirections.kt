/*
 * Builds the navigation requests the splash screen can issue, each pairing an action id from the
 * navigation graph with its arguments. Actions that take arguments are private data classes that
 * pack their fields into a new Bundle each time arguments is read. Actions without arguments use
 * ActionOnlyNavDirections. The constructor is private, so the companion factories are the only way
 * to create any of them.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pear.to.pear.test.last.p2plasttest.R

class SplashFragmentDirections private constructor() {
  private data class SplashToSubLong(
    val flowType: Int
  ) : NavDirections {
    override val actionId: Int = R.id.splashToSubLong

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is the argument name the destination looks up, so it must stay "flowType".
        result.putInt("flowType", this.flowType)
        return result
      }
  }

  private data class ActionFragmentSplashToTutorial1Fragment(
    val themeType: String = "white"
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragment_splash_to_tutorial1Fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("themeType", this.themeType)
        return result
      }
  }

  companion object {
    fun actionSplashFragmentToDirectReceiverFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_toDirectReceiverFragment)

    fun actionSplashFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_mainFragment)

    fun actionSplashFragmentToChooseSenderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_chooseSenderFragment)

    fun actionSplashFragmentToReceiverFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_receiverFragment)

    fun splashToSubLong(flowType: Int): NavDirections = SplashToSubLong(flowType)

    fun actionFragmentSplashToTutorial1Fragment(themeType: String = "white"): NavDirections =
        ActionFragmentSplashToTutorial1Fragment(themeType)
  }
}
