/*
 * Builds the NavDirections for navigation actions leaving the sixth tutorial screen, so callers
 * get one from a companion factory instead of handling action ids. Three factories wrap a bare
 * action id in ActionOnlyNavDirections. The two sub-long ones return private data classes that
 * also carry flowType and compare by value.
 */
package pear.to.pear.test.last.p2plasttest.ui.tutorial

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import pear.to.pear.test.last.p2plasttest.R

class Tutorial6FragmentDirections private constructor() {
  companion object {
    /**
     * Omitting flowType sends 1, while the sub-long factory has no default and needs it passed.
     */
    fun actionTutorial6FragmentToSubLongWhiteFragment(flowType: Int = 1): NavDirections =
        ActionTutorial6FragmentToSubLongWhiteFragment(flowType)

    fun actionTutorial6FragmentToSubLongFragment(flowType: Int): NavDirections =
        ActionTutorial6FragmentToSubLongFragment(flowType)

    fun actionTutorial6FragmentToFragmentMain(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tutorial6Fragment_to_fragment_main)

    fun actionTutorial6FragmentToSubTrialFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tutorial6Fragment_to_subTrialFragment)

    fun actionTutorial6FragmentToSubLongTrialFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tutorial6Fragment_to_subLongTrialFragment)
  }

  private data class ActionTutorial6FragmentToSubLongWhiteFragment(
    public val flowType: Int = 1
  ) : NavDirections {
    override val actionId: Int = R.id.action_tutorial6Fragment_to_subLongWhiteFragment

    /**
     * A fresh Bundle is built on every read, with flowType stored under the key "flowType".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("flowType", this.flowType)
      return result
    }
  }

  private data class ActionTutorial6FragmentToSubLongFragment(
    public val flowType: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_tutorial6Fragment_to_subLongFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("flowType", this.flowType)
      return result
    }
  }
}
