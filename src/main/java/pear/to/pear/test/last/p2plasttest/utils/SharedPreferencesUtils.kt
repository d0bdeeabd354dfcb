package pear.to.pear.test.last.p2plasttest.utils

import android.content.Context

object SharedPreferencesUtils {
    /**
     * Every helper uses one private file named after the package, so all keys share a single
     * namespace.
     */
    private fun Context.prefs() = getSharedPreferences(packageName, Context.MODE_PRIVATE)

    fun Context.putValue(key: String, value: Any) {
        val editor = prefs().edit()

        // Only String, Int, Long and Boolean are written; any other type, Float included, is
        // silently skipped, and the editor is still applied.
        when(value){
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
        }

        // apply writes to disk asynchronously, but a read right after it already sees the new
        // value in memory.
        editor.apply()
    }

    fun Context.getString(key:String) : String? {
        // A missing key returns an empty string, so a stored empty string looks the same as an
        // absent key.
        return prefs().getString(key, "")
    }

    fun Context.getInt(key:String) : Int{
        // A missing key reads as 0, which can't be told apart from a stored 0; use the overload
        // with a default when that matters.
        return prefs().getInt(key, 0)
    }

    fun Context.getInt(key: String, default: Int) : Int{
        return prefs().getInt(key, default)
    }

    fun Context.getLong(key:String) : Long{
        return prefs().getLong(key, 0L)
    }

    fun Context.getBoolean(key:String, default: Boolean = false) : Boolean{
        return prefs().getBoolean(key, default)
    }

    fun Context.getFloat(key:String, default: Float = 0f) : Float{
        return prefs().getFloat(key, default)
    }
}
