/*
 * Carries the required integer flowType argument for a navigation destination and converts it to
 * and from a Bundle or a SavedStateHandle under the key "flowType". Both readers throw
 * IllegalArgumentException when the key is absent, since there is no default, and the
 * SavedStateHandle reader also rejects a stored null.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SubLongFragmentArgs(
  val flowType: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("flowType", this.flowType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("flowType", this.flowType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubLongFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.setClassLoader(SubLongFragmentArgs::class.java.classLoader)
      val __flowType : Int
      if (bundle.containsKey("flowType")) {
        __flowType = bundle.getInt("flowType")
      } else {
        throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
      }
      return SubLongFragmentArgs(__flowType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubLongFragmentArgs {
      // Nullable because a SavedStateHandle can hold null under a key; that case is rejected
      // below.
      val __flowType : Int?
      if (savedStateHandle.contains("flowType")) {
        __flowType = savedStateHandle["flowType"]
        if (__flowType == null) {
          throw IllegalArgumentException("Argument \"flowType\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
      }
      return SubLongFragmentArgs(__flowType)
    }
  }
}
