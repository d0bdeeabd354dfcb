package pear.to.pear.test.last.p2plasttest.receiver

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.net.wifi.p2p.WifiP2pManager
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowWifiInfo
import pear.to.pear.test.last.p2plasttest.AppHost
import pear.to.pear.test.last.p2plasttest.FakeBillingClient
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.main.MainScreen
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.SharedPreferencesUtils

/**
 * The phone around the app, as these tests make it: permissions granted, Wi-Fi and location as
 * asked, the Wi-Fi Direct framework's answers and broadcasts, and the user who has seen the
 * tutorial and owns a subscription (so the start button leads to the main screen).
 */
object Phone {
    /**
     * A getter, not a stored value, because Robolectric gives each test a new application.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /** Wi-Fi on or off, connected to [ssid] when one is given; location on or off. */
    fun radios(wifiOn: Boolean = true, ssid: String? = null, locationOn: Boolean = true) {
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        @Suppress("DEPRECATION")
        wifi.isWifiEnabled = wifiOn
        val info = ShadowWifiInfo.newInstance()
        // "<unknown ssid>" is what WifiManager reports when no network is joined.
        shadowOf(info).setSSID(ssid ?: "<unknown ssid>")
        // COMPLETED marks the Wi-Fi as connected; DISCONNECTED goes with the unknown SSID.
        shadowOf(info).setSupplicantState(if (ssid != null) SupplicantState.COMPLETED else SupplicantState.DISCONNECTED)
        shadowOf(wifi).setConnectionInfo(info)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(locationOn)
        // Wi-Fi Direct is on while Wi-Fi is; the framework says so in a sticky broadcast.
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(
            Intent(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION).putExtra(
                WifiP2pManager.EXTRA_WIFI_STATE,
                if (wifiOn) WifiP2pManager.WIFI_P2P_STATE_ENABLED else WifiP2pManager.WIFI_P2P_STATE_DISABLED
            )
        )
        // Lets the app's receivers handle the new state before the caller checks anything.
        AppHost.settle(100)
    }

    /** The dialogs the current screen shows, by class name; they are closed. */
    fun dialogs(activity: MainActivity): List<String> {
        val shown = AppHost.screen(activity).childFragmentManager.fragments.filterIsInstance<DialogFragment>()
        // dismissNow closes them at once, so a later call lists only dialogs shown after this one.
        shown.forEach { it.dismissNow() }
        return shown.map { it.javaClass.simpleName }
    }

    /** Launches the app, passes the splash and returns on the main screen. */
    fun startToMain(): ActivityController<MainActivity> {
        MainScreen.grantAll()
        // With the tutorial marked as seen, the start button skips it.
        SharedPreferencesUtils.putValue(app, "TUTORIAL_SHOWED", true)
        @Suppress("UNCHECKED_CAST")
        val controller = AppHost.launch() as ActivityController<MainActivity>
        val activity = controller.get()
        // Billing is installed on the launched activity; an owned sub_month makes the user pro.
        FakeBillingClient.install(activity, owned = listOf(FakeBillingClient.purchase("sub_month")))
        // Gives the splash 5.5 s of app time before its start button is tapped.
        AppHost.settle(5500)
        AppHost.tap(activity, R.id.btnStart)
        assertEquals(R.id.fragment_main, AppHost.destination(activity))
        return controller
    }

    /** Wi-Fi and location on, the main screen, then Receive and Direct: the receiver waits for a sender. */
    fun startToDirectReceiver(): ActivityController<MainActivity> {
        radios()
        return startToMain().also {
            AppHost.tap(it.get(), R.id.cvReceive)
            AppHost.tap(it.get(), R.id.cvDirect)
        }
    }

    /**
     * Fails after 10 s of waiting, naming [what].
     */
    fun settleUntil(what: String, done: () -> Boolean) = AppHost.settleUntil(what, 10_000, done)

    /**
     * AsyncTask threads are found by an android.os.AsyncTask frame on their stack; startsWith also
     * matches its inner classes.
     */
    private fun taskStacks() = Thread.getAllStackTraces().values.filter { stack ->
        stack.any { it.className.startsWith("android.os.AsyncTask") }
    }

    private fun Array<StackTraceElement>.accepting() = any { it.className == "java.net.ServerSocket" && it.methodName == "accept" }

    /** The receiver's server tasks waiting in ServerSocket.accept. */
    fun serverTasks() = taskStacks().count { it.accepting() }

    /**
     * Runs the app until every AsyncTask has ended or waits for a connection (a receiver's server
     * task in ServerSocket.accept), and their results have been handled.
     */
    fun settleTasks() {
        settleUntil("the transfer tasks") {
            // With no tasks at all this is also true, since all() of an empty list holds.
            taskStacks().all { it.accepting() }
        }
        AppHost.settle(100)
    }

    /**
     * Closes the app as Android does (which frees port 8888) and waits until no AsyncTask runs and
     * their results have been handled, so nothing reaches the next test.
     */
    fun close(vararg controllers: ActivityController<MainActivity>) {
        // Same lifecycle order as Android; destroying the activity is what frees port 8888, so a
        // waiting server task can end.
        controllers.forEach { it.pause().stop().destroy() }
        // Unlike settleTasks, a task still waiting in accept counts as running here.
        settleUntil("the transfer tasks to end") { taskStacks().isEmpty() }
        AppHost.settle(100)
    }
}
