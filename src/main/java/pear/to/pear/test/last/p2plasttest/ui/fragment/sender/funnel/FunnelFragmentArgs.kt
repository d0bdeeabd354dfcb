/*
 * Carries the integer funnel_id navigation argument for the funnel screen, and converts it to and
 * from a Bundle or a SavedStateHandle under the same "funnel_id" key. Both read methods fall back
 * to 0 when the key is absent, which matches the constructor default, so a missing argument and an
 * explicit 0 look the same.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.sender.funnel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FunnelFragmentArgs(

    val funnelId: Int = 0

) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("funnel_id", this.funnelId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("funnel_id", this.funnelId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FunnelFragmentArgs {
            // Sets the class loader on the Bundle before any value is read from it.
            bundle.setClassLoader(FunnelFragmentArgs::class.java.classLoader)
            val __funnelId : Int
            if (bundle.containsKey("funnel_id")) {
                __funnelId = bundle.getInt("funnel_id")
            } else {
                __funnelId = 0
            }
            return FunnelFragmentArgs(__funnelId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FunnelFragmentArgs {
            val __funnelId : Int?
            if (savedStateHandle.contains("funnel_id")) {
                __funnelId = savedStateHandle["funnel_id"]
                // A key that is present but holds null is rejected with an exception rather than
                // defaulted; only a missing key yields 0.
                if (__funnelId == null) {
                    throw IllegalArgumentException(
                        "Argument \"funnel_id\" of type integer does not "
                                + "support null values"
                    )
                }
            } else {
                __funnelId = 0
            }
            return FunnelFragmentArgs(__funnelId)
        }
    }
}
