/*
 * Builds the NavDirections for the two navigation actions that leave the funnel screen. The
 * private constructor means callers use only the companion factory methods.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.sender.funnel

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pear.to.pear.test.last.p2plasttest.R

class FunnelFragmentDirections private constructor() {
    private data class ActionRecreateFunnelFragment(

        val funnelId: Int = 0

    ) : NavDirections {
        override val actionId: Int = R.id.action_recreate_funnelFragment

        /**
         * Builds a fresh Bundle on each read, under the same "funnel_id" key that
         * FunnelFragmentArgs reads, so the recreated screen gets this id.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("funnel_id", this.funnelId)
                return result
            }
    }

    companion object {
        fun actionRecreateFunnelFragment(
            funnelId: Int = 0
        ):
                NavDirections = ActionRecreateFunnelFragment(funnelId)

        fun actionFunnelFragmentToResultSend(): NavDirections =
            ActionOnlyNavDirections(R.id.action_funnelFragment_to_resultSend)
    }
}
