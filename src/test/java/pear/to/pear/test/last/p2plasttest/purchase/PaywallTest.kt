package pear.to.pear.test.last.p2plasttest.purchase

import android.view.View
import android.widget.CheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pear.to.pear.test.last.p2plasttest.AppHost
import pear.to.pear.test.last.p2plasttest.FakeBillingClient
import pear.to.pear.test.last.p2plasttest.FakeBillingClient.Companion.product
import pear.to.pear.test.last.p2plasttest.R

private const val CANCEL_URL = "https://support.google.com/googleplay/workflow/9827184?hl=en"

@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    @Test
    fun returningUserGetsTheOfferPaywallThatSellsItsTrialAndClosesToMainAfterEightSeconds() {
        prefs().edit().putBoolean("TUTORIAL_SHOWED", true).commit()
        val a = AppHost.main()
        val fake = FakeBillingClient.install(a, listOf(product("sub_switch_new_offer_month_trial", 4_990_000)))
        a.tapStart()
        assertEquals(R.id.subLongFragment, a.dest())
        assertEquals(View.GONE, a.v<View>(R.id.flProgressBar).visibility)
        assertEquals(View.VISIBLE, a.v<View>(R.id.tvTitle).visibility)
        assertTrue(a.text(R.id.tvDescr), a.text(R.id.tvDescr).contains("then \$4.99 per month"))
        assertTrue(a.text(R.id.tv_bottom_hint).startsWith("7 days free, then \$4.99 per month."))
        assertEquals("https://legal-pages.example/PrivacyPolicy.php", a.openLink(R.id.tv_bottom_hint, "Privacy Policy"))
        assertEquals("https://legal-pages.example/terms.php", a.openLink(R.id.tv_bottom_hint, "Terms and Conditions"))
        assertEquals(CANCEL_URL, a.openLink(R.id.tv_bottom_hint, "Cancel"))
        a.tap(R.id.frameBuy)
        assertEquals(listOf("sub_switch_new_offer_month_trial"), fake.launched.map { it.sku })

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
        prefs().edit().putInt("USER_ID", 2).commit()
        a.tapStart()
        a.walkTutorial()
        assertEquals(R.id.subTrialFragment, a.dest())
        assertEquals(View.GONE, a.v<View>(R.id.flProgressBar).visibility)
        assertEquals("\$4.99 per month", a.text(R.id.tvPrice))
        assertEquals("\$29.99 per year", a.text(R.id.tvYeaPrice))
        assertEquals("https://legal.example/terms.php", a.openLink(R.id.tvTerms, "Terms and Conditions"))
        assertEquals("https://legal.example/PrivacyPolicy.php", a.openLink(R.id.tvPolicy, "Privacy Policy"))
        a.tap(R.id.clContinue)
        a.tap(R.id.cvYear)
        assertEquals(false, a.v<CheckBox>(R.id.checkBox).isChecked)
        a.tap(R.id.clContinue)
        assertEquals(listOf("sub_switch_white_after_month_trial_7", "sub_switch_white_after_year_7"), fake.launched.map { it.sku })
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
        a.tapStart()
        a.walkTutorial()
        assertEquals(R.id.subLongTrialFragment, a.dest())
        assertEquals("\$6.00 per month", a.text(R.id.tvPrice))
        assertTrue(a.text(R.id.tvBottomHint).startsWith("Free trial, then \$6.00."))
        assertEquals("https://app-legal.example/PrivacyPolicy.php", a.openLink(R.id.tvBottomHint, "Privacy Policy"))
        a.v<CheckBox>(R.id.checkBox).isChecked = false
        AppHost.settle()
        assertEquals("\$36.00 per year", a.text(R.id.tvPrice))
        assertEquals("\$3.00/month", a.text(R.id.tvYearPerMonth))
        assertEquals(CANCEL_URL, a.openLink(R.id.tvBottomHint, "Cancel"))
        a.tap(R.id.clContinue)
        a.v<CheckBox>(R.id.checkBox).isChecked = true
        AppHost.settle()
        assertEquals("\$6.00 per month", a.text(R.id.tvPrice))
        a.tap(R.id.clContinue)
        assertEquals(listOf("sub_switch_white_after_year_6", "sub_switch_white_after_month_trial_6"), fake.launched.map { it.sku })
        a.tap(R.id.ivClose)
        assertEquals(R.id.fragment_main, a.dest())
    }
}
