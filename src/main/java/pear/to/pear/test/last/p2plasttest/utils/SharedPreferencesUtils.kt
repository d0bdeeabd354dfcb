package pear.to.pear.test.last.p2plasttest.utils

import android.content.Context

object SharedPreferencesUtils {
    /**
     * Every helper uses one private file named after the package, so all keys share a single
     * namespace.
     */
    private fun Context.prefs() = getSharedPreferences(packageName, Context.MODE_PRIVATE)

    fun putValue(context: Context, key: String, value: Any) {
        val editor = context.prefs().edit()

        // String, Int, Long, Float and Boolean are written; any other type is silently skipped,
        // and the editor is still applied.
        when(value){
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
        }

        // apply writes to disk asynchronously, but a read right after it already sees the new
        // value in memory.
        editor.apply()
    }

    fun getString(context: Context, key:String) : String? {
        // A missing key returns an empty string, so a stored empty string looks the same as an
        // absent key.
        return context.prefs().getString(key, "")
    }

    fun getInt(context: Context, key:String) : Int{
        // A missing key reads as 0, which can't be told apart from a stored 0; use the overload
        // with a default when that matters.
        return context.prefs().getInt(key, 0)
    }

    fun getInt(context: Context, key: String, default: Int) : Int{
        return context.prefs().getInt(key, default)
    }

    fun getLong(context: Context, key:String) : Long{
        return context.prefs().getLong(key, 0L)
    }

    fun getBoolean(context: Context, key:String, default: Boolean = false) : Boolean{
        return context.prefs().getBoolean(key, default)
    }

    fun getFloat(context: Context, key:String, default: Float = 0f) : Float{
        return context.prefs().getFloat(key, default)
    }

    /**
     * Adds one to the stored interstitial counter and returns the new value; callers show an ad
     * when it is a multiple of 3, so the 3rd, 6th, ... counted action shows one.
     */
    fun checkCountInterAd(context: Context) : Int{
        val count = context.prefs().getInt(INTER_COUNTER, 0) + 1
        context.prefs().edit().putInt(INTER_COUNTER, count).apply()
        return count
    }

    /**
     * True once the main screen has recorded ADD_OPEN_APP_PERMISSION; app-open ads wait for it.
     */
    fun getAdOpenAppPermission(context: Context) : Boolean{
        return context.prefs().getBoolean("ADD_OPEN_APP_PERMISSION", false)
    }
}
