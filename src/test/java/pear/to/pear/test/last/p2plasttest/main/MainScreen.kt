package pear.to.pear.test.last.p2plasttest.main

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import android.view.View
import androidx.fragment.app.Fragment
import com.applovin.mediation.ads.MaxInterstitialAd
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWifiP2pManager
import pear.to.pear.test.last.p2plasttest.App
import pear.to.pear.test.last.p2plasttest.AppHost
import pear.to.pear.test.last.p2plasttest.FakeBillingClient
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.WifiDirect
import pear.to.pear.test.last.p2plasttest.ad.ApplovinInterstitialAd
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.ui.fragment.MainFragment
import pear.to.pear.test.last.p2plasttest.utils.SharedPreferencesUtils
import java.net.InetAddress

/** Reaching the main screen as the app does, and the device state a test gives it. */
object MainScreen {
    /**
     * This is a getter, so each call reaches the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A new process for a returning user (tutorial seen) who taps Start on the splash: a pro user (made so by the
     * test's own billing call) goes straight to the main screen; a non-pro user gets the offer paywall, which closes at
     * once because billing cannot load its product here.
     */
    fun open(pro: Boolean): MainActivity {
        // startInterShowed is static and survives between tests, so it is reset to act as a new
        // process.
        App.startInterShowed = false
        allFilesAccess(false) // as installed: Robolectric's app ops would allow it
        SharedPreferencesUtils.putValue(app, "TUTORIAL_SHOWED", true)
        val a = AppHost.main()
        // Billing must report pro before Start is tapped, because the tap decides between the main
        // screen and the paywall.
        if (pro) FakeBillingClient.install(a, owned = listOf(FakeBillingClient.purchase("sub_switch_new_offer_month_trial")))
        // Lets the splash finish before Start is tapped.
        AppHost.settle(5000)
        a.click(R.id.btnStart)
        return a
    }

    /**
     * Permissions are granted to the application, so they hold for every activity of this test.
     */
    fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)
    fun deny(vararg permissions: String) = shadowOf(app).denyPermissions(*permissions)

    /** All-files access (Environment.isExternalStorageManager), as Settings grants it. */
    fun allFilesAccess(on: Boolean) = shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
        if (on) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
    )

    /**
     * Media permissions are not included; Receive on SDK 35 needs only these.
     */
    fun grantAll() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.NEARBY_WIFI_DEVICES)
        allFilesAccess(true)
    }

    /** The Wi-Fi Direct framework reports a group this device owns (owner) or joined, or that it is gone (null). */
    fun group(a: MainActivity, owner: Boolean?) =
        if (owner == null) WifiDirect.connectionChanged(false)
        else WifiDirect.joinGroup(a, isOwner = owner, owner = WifiDirect.device("Other phone"))

    fun Activity.click(id: Int) {
        // Throws if the id is not in the activity's current view tree.
        findViewById<View>(id)!!.performClick()
        // Gives the click and any navigation it starts 100 ms to run.
        AppHost.settle(100)
    }

    fun Activity.view(id: Int): View = findViewById(id)!!

    /** Where navigation is, by name, e.g. "fragment_main". */
    fun dest(a: MainActivity) = a.navController().currentDestination?.id?.let { a.resources.getResourceEntryName(it) }

    fun name(id: Int) = app.resources.getResourceEntryName(id)

    /**
     * single() throws when there is no MainFragment or there are several.
     */
    fun mainFragment(a: MainActivity): MainFragment =
        a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments.filterIsInstance<MainFragment>().single()

    /** The dialogs the main screen shows now; each is then closed. */
    fun takeDialogs(a: MainActivity): List<Class<out Fragment>> {
        // Every child of the main fragment is taken to be a DialogFragment; any other child fails
        // the cast.
        val dialogs = mainFragment(a).childFragmentManager.fragments
        dialogs.forEach { (it as androidx.fragment.app.DialogFragment).dismissNow() }
        return dialogs.map { it.javaClass }
    }

    /** An interstitial that has filled (none fills here): counts the times the app shows it. */
    class ReadyAd(activity: Activity) : MaxInterstitialAd("test", activity) {
        /**
         * Always ready, so the app goes on to show it.
         */
        override fun isReady() = true
        /**
         * Showing only counts; shown is shared by every ReadyAd until release() clears it.
         */
        override fun showAd() { shown++ }
        companion object { var shown = 0 }
    }

    /**
     * Replaces the interstitial the app reads, so the next show attempt reaches a ReadyAd.
     */
    fun readyAd(a: Activity) { ApplovinInterstitialAd.interstitialAd = ReadyAd(a) }

    /** Resets what a new process starts with, for the tests after this one. */
    fun release() {
        // Both fields are static and would otherwise carry over into the next test.
        App.startInterShowed = false
        ReadyAd.shown = 0
    }
}
