package pear.to.pear.test.last.p2plasttest

import android.app.Activity
import android.os.Looper
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import java.net.ServerSocket
import java.time.Duration

/**
 * Starts the app as Android does: the providers the manifest declares, then the manifest's launcher activity inside the
 * manifest's App. Robolectric leaves things a device has to the test: providers are not created before the app runs, and
 * there is no primary external storage volume (which Environment.isExternalStorageManager looks up).
 */
object AppHost {
    private var last: Activity? = null

    fun launch(): ActivityController<out Activity> {
        // Each launch stands for a new process. A device ends the old one, and with it the ServerSocket(8888) that
        // MainActivity opens; here the earlier launch's activity lives on in this JVM, so its socket is closed.
        (last as? MainActivity)?.let {
            (MainActivity::class.java.getDeclaredField("serverSocket").apply { isAccessible = true }.get(it) as ServerSocket?)?.close()
        }
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("emulated")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(activityClass, intent).setup().also { last = it.get() }
    }

    /** Launches the app and returns its main activity. */
    fun main(): MainActivity = launch().get() as MainActivity

    /** Lets the main looper run for [millis] ms of app time. */
    fun settle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }
}
