/*
 * Carries the single themeType argument of the first tutorial screen and converts it to and from a
 * Bundle or SavedStateHandle under the key "themeType". Both readers follow the same rules: a
 * missing key yields "white", and a key that is present with a null value throws
 * IllegalArgumentException.
 */
package pear.to.pear.test.last.p2plasttest.ui.tutorial

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * "white" is the default here, and Tutorial1Fragment treats only "dark" specially.
 */
data class Tutorial1FragmentArgs(
    val themeType: String = "white"
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("themeType", this.themeType)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("themeType", this.themeType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): Tutorial1FragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.setClassLoader(Tutorial1FragmentArgs::class.java.classLoader)
            val __themeType : String?
            if (bundle.containsKey("themeType")) {
                __themeType = bundle.getString("themeType")
                if (__themeType == null) {
                    throw IllegalArgumentException("Argument \"themeType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __themeType = "white"
            }
            return Tutorial1FragmentArgs(__themeType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                Tutorial1FragmentArgs {
            val __themeType : String?
            if (savedStateHandle.contains("themeType")) {
                __themeType = savedStateHandle["themeType"]
                if (__themeType == null) {
                    throw IllegalArgumentException("Argument \"themeType\" is marked as non-null but was passed a null value")
                }
            } else {
                __themeType = "white"
            }
            return Tutorial1FragmentArgs(__themeType)
        }
    }
}
