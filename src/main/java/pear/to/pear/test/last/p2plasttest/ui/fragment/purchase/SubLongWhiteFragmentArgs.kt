/*
 * Holds the flowType navigation argument for SubLongWhiteFragment and converts it to and from a
 * Bundle or a SavedStateHandle under the key "flowType". Both readers fall back to 1 when the key
 * is absent, which matches the constructor default, so a round trip keeps any value.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class SubLongWhiteFragmentArgs(
  public val flowType: Int = 1,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("flowType", this.flowType)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("flowType", this.flowType)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SubLongWhiteFragmentArgs {
      // The class loader is set before any read so the bundle can unparcel its contents.
      bundle.setClassLoader(SubLongWhiteFragmentArgs::class.java.classLoader)
      val __flowType : Int
      if (bundle.containsKey("flowType")) {
        __flowType = bundle.getInt("flowType")
      } else {
        __flowType = 1
      }
      return SubLongWhiteFragmentArgs(__flowType)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubLongWhiteFragmentArgs {
      val __flowType : Int?
      if (savedStateHandle.contains("flowType")) {
        __flowType = savedStateHandle["flowType"]
        // A key that is present with a null value is rejected rather than defaulted, because the
        // field is a non-null Int.
        if (__flowType == null) {
          throw IllegalArgumentException("Argument \"flowType\" of type integer does not support null values")
        }
      } else {
        __flowType = 1
      }
      return SubLongWhiteFragmentArgs(__flowType)
    }
  }
}
