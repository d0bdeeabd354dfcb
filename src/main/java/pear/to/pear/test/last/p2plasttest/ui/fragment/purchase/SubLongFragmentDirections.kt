/*
 * Provides three argument-free navigation actions from the long subscription screen: to the main,
 * receive and choose-sender destinations, each wrapping its action id.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pear.to.pear.test.last.p2plasttest.R

class SubLongFragmentDirections private constructor() {
  companion object {
    fun subLongToMain(): NavDirections = ActionOnlyNavDirections(R.id.subLongToMain)

    fun subLongToReceive(): NavDirections = ActionOnlyNavDirections(R.id.subLongToReceive)

    fun subLongToChooseSender(): NavDirections =
        ActionOnlyNavDirections(R.id.subLongToChooseSender)
  }
}
