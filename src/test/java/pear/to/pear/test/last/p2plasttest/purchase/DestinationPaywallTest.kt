/*
 * Opens paywall screens directly by destination id in MainActivity under Robolectric. For each
 * screen it checks the prices shown, the legal links opened, which products the buttons launch and
 * where the screen navigates after a completed purchase or a close. Each test calls AppHost.main()
 * and then installs FakeBillingClient with the products the screen asks for, before navigating to
 * it. fake.launched holds every purchase launch in call order, so later screens in the same test
 * add to earlier ones. Prices are given in micros, so 12_000_000 shows as $12.00.
 */
package pear.to.pear.test.last.p2plasttest.purchase

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pear.to.pear.test.last.p2plasttest.AppHost
import pear.to.pear.test.last.p2plasttest.FakeBillingClient
import pear.to.pear.test.last.p2plasttest.FakeBillingClient.Companion.product
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity

/**
 * Paywalls that no code navigates to (their actions are defined but never called, or none exists): each is opened at
 * its destination id.
 */
@RunWith(RobolectricTestRunner::class)
class DestinationPaywallTest {
    /**
     * Exact address expected behind the "Cancel" link that several paywalls share; it is compared
     * as a string with what the browser is asked to open.
     */
    private val cancelUrl = "https://support.google.com/googleplay/workflow/9827184?hl=en"

    /**
     * Navigates straight to the destination and lets AppHost run the looper for settle ms, since
     * some screens load prices or reveal controls on a delay. It then asserts the destination is
     * still id, so a screen that redirects at once fails here rather than at a later view lookup.
     */
    private fun MainActivity.open(id: Int, args: Bundle? = null, settle: Long = 0) {
        navController().navigate(id, args)
        AppHost.settle(settle)
        assertEquals(id, dest())
    }

    @Test
    fun subLongWhiteShowsThreePlansWithOldAndWeeklyPricesAndSellsTheChosenOne() {
        val a = AppHost.main()
        val fake = FakeBillingClient.install(a, listOf(
            product("sub_switch_white_after_month_2", 12_000_000),
            product("sub_switch_white_after_year_2", 30_000_000),
            product("purchase_switch_white_lifetime_2", 40_000_000)))
        // settle = 1500 lets the three products reach the screen; the progress overlay has to be
        // gone before any price text is read.
        a.open(R.id.subLongWhiteFragment, settle = 1500)
        assertEquals(View.GONE, a.v<View>(R.id.flProgressBar).visibility)
        // Month: $12.00 now, an old price of $16.00 (12 / 0.75), and 12 / 4 = $3.00 per week.
        assertEquals(listOf("\$12.00", "\$16.00", "\$3.00 per week"),
            listOf(R.id.tvMonthlyPriceUnchecked, R.id.tvMonthlyFullPriceUnchecked, R.id.tvMonthlyPerWeekUnchecked).map { a.text(it) })
        // Year: $30.00, an old price of $75.00 (30 / 0.4), and 30 / 52 = 0.577 per week, shown as
        // $0.58.
        assertEquals(listOf("\$30.00", "\$75.00", "\$0.58 per week"),
            listOf(R.id.tvYearlyPriceBottom, R.id.tvYearlyFullPriceBottom, R.id.tvYearlyPerWeekBottom).map { a.text(it) })
        // Lifetime shows $40.00 against an old $100.00 (40 / 0.4), with "one time" in place of a
        // weekly figure.
        assertEquals(listOf("\$40.00", "\$100.00", "one time"),
            listOf(R.id.tvLifePriceUnchecked, R.id.tvLifeFullPriceUnchecked, R.id.tvLifePerWeekUnchecked).map { a.text(it) })
        // The 24 h countdown, stored once.
        assertEquals(listOf("2", "3"), listOf(a.text(R.id.tvHours1), a.text(R.id.tvHours2)))
        // TIMER_VALUE is read as an end time in epoch milliseconds; bounding it between 23 and 24
        // hours ahead keeps the check independent of how long setup took.
        assertTrue(prefs().getLong("TIMER_VALUE", 0) - System.currentTimeMillis() in 23 * 3_600_000L..24 * 3_600_000L)
        val terms = "https://app-policies.example/terms.php"
        // Here the link's label is the address itself, so openLink finds the span by that text.
        assertEquals(terms, a.openLink(R.id.tv_bottom_hint, terms))

        // The first Continue runs before any card is tapped and launches the year product, which
        // the launched order below shows to be the preselected plan. Each later Continue launches
        // the card tapped just before it.
        a.tap(R.id.clContinue)
        a.tap(R.id.clMonthUnchecked)
        a.tap(R.id.clContinue)
        a.tap(R.id.clLifeUncheckedBottom)
        a.tap(R.id.clContinue)
        assertEquals(listOf("sub_switch_white_after_year_2", "sub_switch_white_after_month_2", "purchase_switch_white_lifetime_2"),
            fake.launched.map { it.sku })
        // Only completing a purchase makes the user pro; after the looper settles, the screen
        // leaves for main.
        fake.completePurchase("purchase_switch_white_lifetime_2")
        AppHost.settle()
        assertEquals(R.id.fragment_main, a.dest())
    }

    @Test
    fun afterAfterAndTheAfterTutorialSheetSellTheirTrialAndLeaveForMainWhenPro() {
        val a = AppHost.main()
        val fake = FakeBillingClient.install(a, listOf(
            product("sub_switch_after_after_month_trial_1", 9_990_000),
            product("sub_switch_after_year_trial_7", 29_990_000)))
        // Opened with settle 0, so the progress overlay must be gone once only the already pending
        // looper tasks have run.
        a.open(R.id.afterAfterFragment)
        assertEquals(View.GONE, a.v<View>(R.id.flProgressBar).visibility)
        // Both the first month and the renewal price come from the single month trial product at
        // 9_990_000 micros, $9.99.
        assertTrue(a.text(R.id.tvDescr).startsWith("Buy Premium for a month for \$9.99, then \$9.99 per month"))
        assertEquals(cancelUrl, a.openLink(R.id.tvDescr, "Cancel"))
        // Continue launches the month trial; closing afterwards without a completed purchase still
        // returns to main.
        a.tap(R.id.clContinue)
        assertEquals(listOf("sub_switch_after_after_month_trial_1"), fake.launched.map { it.sku })
        a.tap(R.id.ivClose)
        assertEquals(R.id.fragment_main, a.dest())

        // USER_ID 1 (what remote config writes here) gets the "7" trial of AfterSubController.
        a.open(R.id.purchaseAfterTutorialFragment)
        assertEquals("\$29.99 per year after the trial ends", a.text(R.id.tv_per_year))
        assertEquals("https://app.example/PrivacyPolicy.php", a.openLink(R.id.tv_bottom_hint, "Privacy Policy"))
        a.tap(R.id.btn_buy)
        // last() is used because fake.launched still holds the launch from the earlier paywall in
        // this test.
        assertEquals("sub_switch_after_year_trial_7", fake.launched.last().sku)
        fake.completePurchase("sub_switch_after_year_trial_7")
        AppHost.settle()
        assertEquals(R.id.fragment_main, a.dest())
    }

    @Test
    fun beforeTutorialPaywallsSellTrialOrNoTrialByUserIdAndLeadToTheTutorial() {
        val a = AppHost.main()
        val fake = FakeBillingClient.install(a, listOf(
            product("sub_switch_before_year_trial_5", 52_000_000), product("sub_switch_before_year_5_new", 52_000_000),
            product("sub_switch_before_year_trial_6_new", 24_000_000), product("sub_switch_before_year_6", 36_000_000),
            product("sub_switch_before_year_trial_7", 24_000_000), product("sub_switch_before_year_7", 36_000_000)))

        // USER_ID is committed before the screen opens, so the product choice the screen makes on
        // open sees the new id.
        prefs().edit().putInt("USER_ID", 5).commit()
        a.open(R.id.purchaseBeforeTutorialFragment)
        // The year price of $52.00 over 52 weeks gives the $1.00 weekly figure.
        assertEquals(listOf("then \$52.00 per year", "\$1.00 weekly", "\$52.00 annually"),
            listOf(R.id.tvPriceThen, R.id.tv_weekly, R.id.tv_annually).map { a.text(it) })
        assertEquals("https://legal.example/terms.php", a.openLink(R.id.tv_bottom_hint, "Terms and Conditions"))
        // The first Buy launches the trial product. llWithoutTrial switches to the no-trial
        // product that the second Buy launches. Closing a pre-tutorial paywall leads on to
        // tutorial page 1.
        a.tap(R.id.btnBuy)
        a.tap(R.id.llWithoutTrial)
        a.tap(R.id.btnBuy)
        a.tap(R.id.tvClose)
        assertEquals(R.id.tutorial1Fragment, a.dest())

        prefs().edit().putInt("USER_ID", 6).commit()
        a.open(R.id.purchaseBeforeTutorial6Fragment)
        // The trial plan is $24.00 a year, and 24 / 12 gives the $2.00 per month.
        assertEquals("3 days free, then \$24.00 per year (only \$2.00 per month)", a.text(R.id.tvPriceDescription))
        // Setting isChecked fires the switch's listener, which rewrites the text for the $36.00
        // no-trial product; the Buy below then launches sub_switch_before_year_6.
        a.v<SwitchCompat>(R.id.switchTrial).isChecked = false
        assertEquals("\$36.00 per year, no free trial", a.text(R.id.tvPriceDescription))
        assertEquals(cancelUrl, a.openLink(R.id.tv_bottom_hint, "Cancel"))
        a.tap(R.id.btnBuy)
        a.tap(R.id.tvClose)
        assertEquals(R.id.tutorial1Fragment, a.dest())

        prefs().edit().putInt("USER_ID", 7).commit()
        a.open(R.id.purchaseBeforeTutorial7Fragment)
        // Before cvBuyInfo is tapped, the trial plan fills the description ($24.00 a year, $2.00 a
        // month) and $36.00 is shown as the other plan's price.
        assertEquals(listOf("3 days free, then \$24.00 per year", "Just \$2.00 per month", "\$36.00"),
            listOf(R.id.tvTrialBuyDescription, R.id.tvJustDescription, R.id.tvBuyTitle).map { a.text(it) })
        // Tapping the card switches to the no-trial plan, 36 / 12 = $3.00 a month, and Buy then
        // launches sub_switch_before_year_7.
        a.tap(R.id.cvBuyInfo)
        assertEquals(listOf("Just \$36.00 per year", "Just \$3.00 per month"),
            listOf(R.id.tvJustTitle, R.id.tvJustDescription).map { a.text(it) })
        assertEquals("https://app-docs.example/PrivacyPolicy.php", a.openLink(R.id.tv_bottom_hint, "Privacy Policy"))
        a.tap(R.id.btnBuy)
        // There are four launches in tap order across the three screens; users 6 and 7 launch
        // their no-trial products because the trial was switched off first.
        assertEquals(listOf("sub_switch_before_year_trial_5", "sub_switch_before_year_5_new", "sub_switch_before_year_6",
            "sub_switch_before_year_7"), fake.launched.map { it.sku })
        // Completing a purchase on a pre-tutorial paywall also leads to tutorial page 1, not to
        // main.
        fake.completePurchase("sub_switch_before_year_7")
        AppHost.settle()
        assertEquals(R.id.tutorial1Fragment, a.dest())
    }

    @Test
    fun offerPaywallsSellTheirYearlyOfferAndLeaveWhenPro() {
        val a = AppHost.main()
        val fake = FakeBillingClient.install(a, listOf(
            product("subscribe_smart_switch_inside", 19_990_000),
            product("subscribe_smart_switch_offer", 26_000_000), product("subscribe_smart_switch_get_offer", 52_000_000)))
        // Main is opened first so that it sits under the paywall on the back stack; even so, the
        // inside offer's close leads to file choice.
        a.open(R.id.fragment_main)
        a.open(R.id.purchaseInsideOfferFragment)
        assertTrue(a.text(R.id.tv_bottom_hint).startsWith("Free trial, then \$19.99."))
        assertEquals(cancelUrl, a.openLink(R.id.tv_bottom_hint, "Cancel"))
        a.tap(R.id.btnBuy)
        a.tap(R.id.ivClose)
        assertEquals(R.id.chooseFilesSenderFragment, a.dest())

        a.open(R.id.fragment_main)
        a.open(R.id.purchaseOfferFragment)
        // tvPriceThen shows the $26.00 offer product. The weekly and annual figures come from the
        // get_offer product: $52.00, and 52 / 52 = $1.00.
        assertTrue(a.text(R.id.tvPriceThen).endsWith("then \$26.00 per year"))
        assertEquals(listOf("\$1.00 weekly", "\$52.00 annually"), listOf(R.id.tv_weekly, R.id.tv_annually).map { a.text(it) })
        // llWithoutTrial selects the get_offer product for the Buy that follows; in the launched
        // list it comes after the inside product from the first screen.
        a.tap(R.id.llWithoutTrial)
        assertEquals("https://app-legal.example/terms.php", a.openLink(R.id.tv_bottom_hint, "Terms and Conditions"))
        a.tap(R.id.btnBuy)
        assertEquals(listOf("subscribe_smart_switch_inside", "subscribe_smart_switch_get_offer"), fake.launched.map { it.sku })
        fake.completePurchase("subscribe_smart_switch_get_offer")
        // After one second the completed purchase has sent the screen to main and OFFER_SHOWED has
        // been stored as true.
        AppHost.settle(1000)
        assertEquals(R.id.fragment_main, a.dest())
        assertTrue(prefs().getBoolean("OFFER_SHOWED", false))
    }
    /** Every paywall's close control, with billing up and nothing to sell: where it leads. Opened from the main screen. */
    @Test
    fun eachPaywallClosesOnItsCloseControl() {
        val a = AppHost.main()
        // Installed without products, so every product query comes back empty, yet each screen
        // still has to show and handle its close control.
        FakeBillingClient.install(a)
        val cases = listOf(
            Triple(R.id.subTrialFragment, R.id.tvContinue, R.id.fragment_main),
            Triple(R.id.subLongTrialFragment, R.id.ivClose, R.id.fragment_main),
            Triple(R.id.subLongWhiteFragment, R.id.ivClose, R.id.fragment_main),
            Triple(R.id.afterAfterFragment, R.id.ivClose, R.id.fragment_main),
            Triple(R.id.purchaseBeforeTutorialFragment, R.id.tvClose, R.id.tutorial1Fragment),
            Triple(R.id.purchaseBeforeTutorial6Fragment, R.id.tvClose, R.id.tutorial1Fragment),
            Triple(R.id.purchaseBeforeTutorial7Fragment, R.id.tvClose, R.id.tutorial1Fragment),
            Triple(R.id.purchaseAfterTutorialFragment, R.id.iv_close_dialog, R.id.fragment_main),
            Triple(R.id.purchaseInsideFragment, R.id.tvClose, R.id.fragment_main),
            Triple(R.id.purchaseInsideOfferFragment, R.id.ivClose, R.id.chooseFilesSenderFragment),
            Triple(R.id.purchaseOfferFragment, R.id.tvClose, R.id.fragment_main)
        )
        // Each case is the paywall's destination, the view that closes it, and where closing must
        // lead.
        for ((paywall, close, exit) in cases) {
            // Going back to main before each case gives every paywall the same back stack, so an
            // exit reflects that paywall and not the previous case.
            a.open(R.id.fragment_main)
            a.open(paywall, settle = 1500)
            a.tap(close)
            // The paywall's resource entry name is the failure message, so a wrong exit names the
            // case that failed.
            assertEquals(a.resources.getResourceEntryName(paywall), exit, a.dest())
        }
        // The inside flow of the single-trial paywall returns to where it was opened from; its close shows after 8 s.
        a.open(R.id.fragment_main)
        a.open(R.id.subLongFragment, bundleOf("flowType" to 3), settle = 8500)
        a.tap(R.id.ivClose)
        assertEquals(R.id.fragment_main, a.dest())
    }
}
