/*
 * Checks when the main screen shows ads. The start overlay and the banner appear only for non-pro
 * users, an app open ad can fail after the activity is gone, and the interstitial is tried on
 * every third counted action. Time is advanced with AppHost.settle, and MainScreen.release resets
 * the static ad state after each test.
 */
package pear.to.pear.test.last.p2plasttest.main

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pear.to.pear.test.last.p2plasttest.App
import pear.to.pear.test.last.p2plasttest.AppHost
import pear.to.pear.test.last.p2plasttest.FakeBillingClient
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.main.MainScreen.ReadyAd
import pear.to.pear.test.last.p2plasttest.main.MainScreen.click
import pear.to.pear.test.last.p2plasttest.main.MainScreen.view
import pear.to.pear.test.last.p2plasttest.utils.INTER_COUNTER
import pear.to.pear.test.last.p2plasttest.utils.SharedPreferencesUtils

@RunWith(RobolectricTestRunner::class)
class MainAdsTest {
    @After
    fun release() = MainScreen.release()

    @Test
    fun startAdOverlayShowsOncePerProcessForNonPro() {
        val a = MainScreen.open(pro = false)
        MainScreen.grantAll()
        MainScreen.readyAd(a)
        assertEquals(View.VISIBLE, a.view(R.id.flInterAd).visibility)
        // After 4100 ms the ad has been shown once but the overlay is still up; one second later
        // it is gone.
        AppHost.settle(4100)
        assertTrue(App.startInterShowed)
        assertEquals(1, ReadyAd.shown)
        assertEquals(View.VISIBLE, a.view(R.id.flInterAd).visibility)
        AppHost.settle(1000)
        assertEquals(View.GONE, a.view(R.id.flInterAd).visibility)

        // Leaving for settings and coming back must not show the overlay again, since
        // startInterShowed stays true for the process.
        a.click(R.id.ivSettings)
        a.click(R.id.cvBack)
        assertEquals(View.GONE, a.view(R.id.flInterAd).visibility)
    }

    @Test
    fun bannerContainerShowsForNonProAfterTheStartAdAndHidesForPro() {
        val a = MainScreen.open(pro = false)
        MainScreen.grantAll()
        val banner = a.view(R.id.flIsShowBanner)
        assertEquals(View.GONE, banner.visibility)
        AppHost.settle(4100)
        assertEquals(View.VISIBLE, banner.visibility)

        // Owning a subscription through the fake billing client makes the user pro, which hides
        // the banner at once and keeps it hidden after returning from settings.
        FakeBillingClient.install(a, owned = listOf(FakeBillingClient.purchase("subscribe_smart_switch_year")))
        assertEquals(View.GONE, banner.visibility)
        a.click(R.id.ivSettings)
        a.click(R.id.cvBack)
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun proUserGetsNeitherStartAdNorBanner() {
        val a = MainScreen.open(pro = true)
        assertEquals(View.GONE, a.view(R.id.flInterAd).visibility)
        AppHost.settle(5000)
        assertEquals(false, App.startInterShowed)
        assertEquals(View.GONE, a.view(R.id.flIsShowBanner).visibility)
    }

    @Test
    fun appOpenAdThatFailsAfterTheAppIsClosedFallsBackQuietly() {
        val main = AppHost.launch()
        val app = main.get().application as App
        app.appOpenManager.showAdIfAvailable() // none is ready, so one is loaded
        main.pause().stop().destroy()
        AppHost.settle(1000) // both units answer "no fill" with no activity left
        assertEquals(app.getString(R.string.admob_add_open_ad_1), app.appOpenManager.key)
    }

    @Test
    fun interstitialIsTriedOnEveryThirdCountedAction() {
        val a = MainScreen.open(pro = false)
        MainScreen.grantAll()
        AppHost.settle(5000)
        // A group client: Receive meets the "already sending" dialog and stays on the main screen.
        MainScreen.group(a, owner = false)
        // A fresh ReadyAd is set before each tap, but shown is a companion counter, so comparing
        // it before and after tells whether this tap showed the ad.
        val shownAt = (1..6).filter {
            MainScreen.readyAd(a)
            val before = ReadyAd.shown
            a.click(R.id.cvReceive)
            MainScreen.takeDialogs(a)
            ReadyAd.shown > before
        }
        // Of six taps only the third and sixth show the ad, while the stored counter counts all
        // six.
        assertEquals(listOf(3, 6), shownAt)
        assertEquals(6, SharedPreferencesUtils.getInt(a, INTER_COUNTER))
    }
}
