package pear.to.pear.test.last.p2plasttest

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import java.time.Duration

/**
 * Starts the app as Android does: the providers the manifest declares, then the manifest's launcher activity inside the
 * manifest's App. Robolectric leaves things a device has to the test: providers are not created before the app runs, and
 * there is no primary external storage volume (which Environment.isExternalStorageManager looks up).
 */
object AppHost {
    /**
     * This object outlives each test's application, so the controllers it keeps tell a later
     * launch which activities an earlier test left open.
     */
    private val launched = ArrayList<ActivityController<out Activity>>()

    fun launch(): ActivityController<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        // A new test is a new device: Robolectric resets its own shadows' state, not the Wi-Fi P2P host's.
        if (launched.none { it.get().application === app }) WifiP2pHostShadow.resetHost()
        // Activities an earlier test left open are closed as Android would close them (MainActivity then frees
        // port 8888 for this test's MainActivity).
        launched.filter { it.get().application !== app }.forEach {
            // Each lifecycle step runs on its own, so one that throws still lets the rest run and
            // the controller be dropped.
            if (!it.get().isDestroyed) {
                runCatching { it.pause() }
                runCatching { it.stop() }
                runCatching { it.destroy() }
            }
            // filter built a separate list, so removing from launched here does not disturb the
            // iteration.
            launched.remove(it)
        }
        // This gives the primary external volume that Environment.isExternalStorageManager looks
        // up.
        ShadowEnvironment.addExternalDir("emulated")
        // androidx.startup initializers run before the activity, as the manifest's provider would;
        // the authority must match the manifest's "<package>.androidx-startup".
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // Fails the launch at once if the manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(activityClass, intent).setup().also { launched.add(it) }
    }

    /** Launches the app and returns its main activity. */
    fun main(): MainActivity = launch().get() as MainActivity

    /** The screen (destination fragment) the nav host shows. */
    fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment!!

    fun destination(activity: MainActivity) = activity.navController().currentDestination?.id

    /** Taps the view [id] of the screen shown and lets the app handle it. */
    fun tap(activity: MainActivity, id: Int) {
        settle()
        screen(activity).requireView().findViewById<View>(id)!!.performClick()
        settle(100)
    }

    /** Runs the main looper until [done] holds, while the app's background threads work. */
    fun settleUntil(what: String, timeoutMs: Long, done: () -> Boolean) {
        // The deadline uses wall-clock time because the background threads run in real time, while
        // the looper's time only moves when settle is called.
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Each pass gives the app 10 ms of looper time and the background threads 5 ms of real
            // time.
            settle(10)
            Thread.sleep(5)
        }
    }

    /** Lets the main looper run for [millis] ms of app time. */
    fun settle(millis: Long = 0) {
        // With 0 ms only the work already due runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }
}
