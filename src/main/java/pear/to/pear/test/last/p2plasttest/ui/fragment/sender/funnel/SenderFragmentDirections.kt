/*
 * Builds the NavDirections for each navigation action that leaves the sender screen, pairing an
 * action id from R with its argument Bundle. Actions without arguments use
 * ActionOnlyNavDirections. The two actions that take arguments use private data classes, which are
 * reachable only through the companion factories, so callers see only NavDirections. The values
 * travel under the Bundle keys "funnel_id" and "flowType".
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.sender.funnel

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pear.to.pear.test.last.p2plasttest.R

class SenderFragmentDirections private constructor() {
  private data class ActionSenderFragmentToFunnelFragment(
    public val funnelId: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_senderFragment_to_funnelFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on each read of arguments; funnelId is 0 when the factory is
        // called without it.
        result.putInt("funnel_id", this.funnelId)
        return result
      }
  }

  private data class SenderToLongOffer(
    public val flowType: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.senderToLongOffer

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("flowType", this.flowType)
        return result
      }
  }

  public companion object {
    public fun actionSenderFragmentToChooseFileSenderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_senderFragment_to_chooseFileSenderFragment)

    public fun actionSenderFragmentToResultSend(): NavDirections =
        ActionOnlyNavDirections(R.id.action_senderFragment_to_resultSend)

    public fun actionSenderFragmentToFunnelFragment(funnelId: Int = 0): NavDirections =
        ActionSenderFragmentToFunnelFragment(funnelId)

    public fun senderToLongOffer(flowType: Int): NavDirections = SenderToLongOffer(flowType)

    public fun actionFragmentSenderToFragmentMain(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_sender_to_fragment_main)
  }
}
