/*
 * Drives the app from the splash screen as a user would, through AppHost.main(), tapStart() and
 * walkTutorial(), and checks which paywall each path reaches and how it behaves. Preferences
 * written before a step choose the path: TUTORIAL_SHOWED true gives a returning user, while
 * USER_ID picks the screen shown after the tutorial. FakeBillingClient supplies products in micros
 * and records launches; a test that installs none sees billing as unavailable. The last test joins
 * a Wi-Fi Direct group as a client and feeds a file through a shadowed picker result to reach the
 * limit offer.
 */
package pear.to.pear.test.last.p2plasttest.purchase

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import java.io.File
import java.io.RandomAccessFile
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pear.to.pear.test.last.p2plasttest.AppHost
import pear.to.pear.test.last.p2plasttest.FakeBillingClient
import pear.to.pear.test.last.p2plasttest.FakeBillingClient.Companion.product
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.WifiDirect
import pear.to.pear.test.last.p2plasttest.WifiP2pHostShadow
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity

/**
 * Exact address expected behind every "Cancel" link in this file.
 */
private const val CANCEL_URL = "https://support.google.com/googleplay/workflow/9827184?hl=en"

@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    @Test
    fun returningUserGetsTheOfferPaywallThatSellsItsTrialAndClosesToMainAfterEightSeconds() {
        // Committed before AppHost.main(), so the first start already treats the user as
        // returning.
        prefs().edit().putBoolean("TUTORIAL_SHOWED", true).commit()
        val a = AppHost.main()
        val fake = FakeBillingClient.install(a, listOf(product("sub_switch_new_offer_month_trial", 4_990_000)))
        a.tapStart()
        // A returning user who is not pro is sent from the splash to the single-trial paywall.
        assertEquals(R.id.subLongFragment, a.dest())
        assertEquals(View.GONE, a.v<View>(R.id.flProgressBar).visibility)
        assertEquals(View.VISIBLE, a.v<View>(R.id.tvTitle).visibility)
        assertTrue(a.text(R.id.tvDescr), a.text(R.id.tvDescr).contains("then \$4.99 per month"))
        // The hint pairs the 7-day free period with the month trial price of 4_990_000 micros,
        // $4.99.
        assertTrue(a.text(R.id.tv_bottom_hint).startsWith("7 days free, then \$4.99 per month."))
        assertEquals("https://legal-pages.example/PrivacyPolicy.php", a.openLink(R.id.tv_bottom_hint, "Privacy Policy"))
        assertEquals("https://legal-pages.example/terms.php", a.openLink(R.id.tv_bottom_hint, "Terms and Conditions"))
        assertEquals(CANCEL_URL, a.openLink(R.id.tv_bottom_hint, "Cancel"))
        a.tap(R.id.frameBuy)
        assertEquals(listOf("sub_switch_new_offer_month_trial"), fake.launched.map { it.sku })

        // The close button is still hidden at 7 s and visible at 9 s, which brackets its delay.
        AppHost.settle(7000)
        assertNotEquals(View.VISIBLE, a.v<View>(R.id.ivClose).visibility)
        AppHost.settle(2000)
        assertEquals(View.VISIBLE, a.v<View>(R.id.ivClose).visibility)
        a.tap(R.id.ivClose)
        assertEquals(R.id.fragment_main, a.dest())
    }

    @Test
    fun offerPaywallLeavesForMainWhenBillingIsUnavailable() {
        prefs().edit().putBoolean("TUTORIAL_SHOWED", true).commit()
        val a = AppHost.main()
        // No FakeBillingClient is installed, so the paywall cannot load products and leaves for
        // main at once; it stays as the entry just below main.
        a.tapStart()
        assertEquals(R.id.fragment_main, a.dest())
        assertEquals(R.id.subLongFragment, a.navController().previousBackStackEntry?.destination?.id)
    }

    /** Remote config has no server here; USER_ID 2 is what it writes for the "toggle" design, set after it ran. */
    @Test
    fun tutorialLeadsUserTwoToSubTrialWhichSellsTheChosenCardAndLeavesWhenPro() {
        val a = AppHost.main()
        val fake = FakeBillingClient.install(a, listOf(
            product("sub_switch_white_after_month_trial_7", 4_990_000),
            product("sub_switch_white_after_year_7", 29_990_000)))
        // The id only has to be in place by the time the tutorial ends, which is when it decides
        // the next screen.
        prefs().edit().putInt("USER_ID", 2).commit()
        a.tapStart()
        a.walkTutorial()
        assertEquals(R.id.subTrialFragment, a.dest())
        assertEquals(View.GONE, a.v<View>(R.id.flProgressBar).visibility)
        assertEquals("\$4.99 per month", a.text(R.id.tvPrice))
        assertEquals("\$29.99 per year", a.text(R.id.tvYeaPrice))
        assertEquals("https://legal.example/terms.php", a.openLink(R.id.tvTerms, "Terms and Conditions"))
        assertEquals("https://legal.example/PrivacyPolicy.php", a.openLink(R.id.tvPolicy, "Privacy Policy"))
        // The first Continue launches the month trial, the card selected on open. Tapping cvYear
        // clears checkBox, and the next Continue launches the year product.
        a.tap(R.id.clContinue)
        a.tap(R.id.cvYear)
        assertEquals(false, a.v<CheckBox>(R.id.checkBox).isChecked)
        a.tap(R.id.clContinue)
        assertEquals(listOf("sub_switch_white_after_month_trial_7", "sub_switch_white_after_year_7"), fake.launched.map { it.sku })
        a.tap(R.id.cvMonth)
        // Tapping cvMonth checks the box again, and tvBottomTitle then has a left compound
        // drawable with non-empty bounds.
        assertEquals(true, a.v<CheckBox>(R.id.checkBox).isChecked)
        assertFalse(a.v<TextView>(R.id.tvBottomTitle).compoundDrawables[0].bounds.isEmpty)
        // Completing the year purchase makes the user pro even though the month card is selected
        // now, and the screen leaves for main.
        fake.completePurchase("sub_switch_white_after_year_7")
        AppHost.settle()
        assertEquals(R.id.fragment_main, a.dest())
    }

    @Test
    fun tutorialLeadsUserOneToSubLongTrialWhoseSwitchPicksMonthTrialOrYear() {
        val a = AppHost.main()
        val fake = FakeBillingClient.install(a, listOf(
            product("sub_switch_white_after_month_trial_6", 6_000_000),
            product("sub_switch_white_after_year_6", 36_000_000)))
        // No USER_ID is written in this test, and the tutorial ends on subLongTrialFragment.
        a.tapStart()
        a.walkTutorial()
        assertEquals(R.id.subLongTrialFragment, a.dest())
        assertEquals("\$6.00 per month", a.text(R.id.tvPrice))
        assertTrue(a.text(R.id.tvBottomHint).startsWith("Free trial, then \$6.00."))
        assertEquals("https://app-legal.example/PrivacyPolicy.php", a.openLink(R.id.tvBottomHint, "Privacy Policy"))
        // Unchecking checkBox switches the screen to the year product: $36.00 per year, and 36 /
        // 12 = $3.00 a month.
        a.v<CheckBox>(R.id.checkBox).isChecked = false
        AppHost.settle()
        assertEquals("\$36.00 per year", a.text(R.id.tvPrice))
        assertEquals("\$3.00/month", a.text(R.id.tvYearPerMonth))
        assertEquals(CANCEL_URL, a.openLink(R.id.tvBottomHint, "Cancel"))
        a.tap(R.id.clContinue)
        a.v<CheckBox>(R.id.checkBox).isChecked = true
        AppHost.settle()
        assertEquals("\$6.00 per month", a.text(R.id.tvPrice))
        assertFalse(a.v<TextView>(R.id.tvBottomTitle).compoundDrawables[0].bounds.isEmpty)
        a.tap(R.id.clContinue)
        // The year product launched first because the box was unchecked at the first Continue;
        // rechecking it made the second launch the month trial.
        assertEquals(listOf("sub_switch_white_after_year_6", "sub_switch_white_after_month_trial_6"), fake.launched.map { it.sku })
        // Closing without a completed purchase still leads to main.
        a.tap(R.id.ivClose)
        assertEquals(R.id.fragment_main, a.dest())
    }
    /** A non-pro returning user leaves the offer paywall (nothing to sell) by its close button, then taps Get PRO. */
    @Test
    fun getProOnTheMainScreenOpensTheInsidePaywallWithDailyPricesThatPopsBackWhenPro() {
        prefs().edit().putBoolean("TUTORIAL_SHOWED", true).commit()
        val a = AppHost.main()
        val fake = FakeBillingClient.install(a, listOf(
            product("subscribe_smart_switch_week", 7_000_000), product("subscribe_smart_switch_month", 30_000_000),
            product("subscribe_smart_switch_year", 365_000_000), product("subscribe_smart_switch_year_trial", 36_500_000)))
        a.tapStart()
        // 8.5 s passes the offer paywall's close delay; with no offer product installed, that
        // screen has nothing to sell.
        AppHost.settle(8500)
        a.tap(R.id.ivClose)
        assertEquals(R.id.fragment_main, a.dest())
        a.tap(R.id.btnGetPro)
        assertEquals(R.id.purchaseInsideFragment, a.dest())
        assertEquals(View.GONE, a.v<View>(R.id.cl_loading).visibility)
        // Each daily figure is the plan price over its days: 7 / 7, 30 / 30 and 365 / 365 all give
        // $1.00.
        assertEquals(listOf("\$7.00 / week", "\$1.00 per day", "\$30.00 / month", "\$1.00 per day", "\$365.00 / year", "\$1.00 per day"),
            listOf(R.id.tv_weekly, R.id.tv_weekly_daily, R.id.tv_month, R.id.tv_month_daily, R.id.tv_year, R.id.tv_year_daily).map { a.text(it) })
        // The trial line uses the year trial product, 36_500_000 micros, shown as $36.50.
        assertTrue(a.text(R.id.tv_bottom_hint).startsWith("Free trial, then \$36.50."))
        assertEquals("https://legal-docs.example/PrivacyPolicy.php", a.openLink(R.id.tv_bottom_hint, "Privacy Policy"))
        // btnBuyTrial launches the year trial; tapping the week card launches the week product
        // directly, with no separate Buy.
        a.tap(R.id.btnBuyTrial)
        a.tap(R.id.cl_week)
        assertEquals(listOf("subscribe_smart_switch_year_trial", "subscribe_smart_switch_week"), fake.launched.map { it.sku })
        // Completing the week purchase makes the user pro: the inside paywall pops back to main
        // and Get PRO is hidden.
        fake.completePurchase("subscribe_smart_switch_week")
        AppHost.settle()
        assertEquals(R.id.fragment_main, a.dest())
        assertEquals(View.GONE, a.v<View>(R.id.btnGetPro).visibility)
    }

    /**
     * This phone is a Wi-Fi Direct client (the group owner at 127.0.0.1); the offer paywall's close leads a client to
     * the file choice, the user picks a file of 1.1 GB and taps Transfer: the limit offer (flow 4) opens.
     */
    @Test
    fun sendingOverOneGigabyteOpensTheLimitOfferWhoseCloseShowsHalfFadedAfterThreeSeconds() {
        prefs().edit().putBoolean("TUTORIAL_SHOWED", true).commit()
        val a = AppHost.main()
        val fake = FakeBillingClient.install(a, listOf(product("sub_switch_new_limit_week_trial", 2_990_000)))
        joinGroupAsClient(a)
        a.tapStart()
        AppHost.settle(8500)
        a.tap(R.id.ivClose)
        // For a client, the offer paywall's close leads to file choice instead of main.
        assertEquals(R.id.chooseFilesSenderFragment, a.dest())

        val big = File(a.cacheDir, "big.bin")
        // setLength makes the file 1_100_000_000 bytes long without writing any content, which
        // puts it over the one gigabyte this test targets.
        RandomAccessFile(big, "rw").use { it.setLength(1_100_000_000L) }
        a.tap(R.id.btnChooseFiles)
        // Choose Files starts an activity for a result; the shadow returns that same intent with
        // RESULT_OK and the file's Uri, as a picker would.
        val picker = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(big)))
        AppHost.settle()
        assertEquals(R.id.fragment_sender, a.dest())
        a.tap(R.id.btnTransfer)
        // Transfer opens the single-trial paywall with its limit title shown instead of starting
        // the send.
        assertEquals(R.id.subLongFragment, a.dest())
        assertEquals(View.VISIBLE, a.v<View>(R.id.tvTitleLimit).visibility)
        assertTrue(a.text(R.id.tvDescr).contains("then \$2.99 per week"))
        assertTrue(a.text(R.id.tv_bottom_hint).startsWith("7 days free, then \$2.99 per week."))
        a.tap(R.id.frameBuy)
        assertEquals(listOf("sub_switch_new_limit_week_trial"), fake.launched.map { it.sku })
        // At 2.5 s the close is still hidden; by 4.5 s it shows at half opacity.
        AppHost.settle(2500)
        assertNotEquals(View.VISIBLE, a.v<View>(R.id.ivClose).visibility)
        AppHost.settle(2000)
        assertEquals(0.5f, a.v<View>(R.id.ivClose).alpha)
        a.tap(R.id.ivClose)
        // After the close, fragment_sender is the entry just below the current destination.
        assertEquals(R.id.fragment_sender, a.navController().previousBackStackEntry?.destination?.id)
    }

    /**
     * Joins a group as a non-owner and asserts the view model records this phone as CLIENT, which
     * the file-choice and transfer path above depends on.
     */
    private fun joinGroupAsClient(a: MainActivity) {
        WifiDirect.joinGroup(a, isOwner = false, owner = WifiDirect.device("Receiver phone"))
        assertEquals("CLIENT", a.viewModel.isHost.value)
    }
}
