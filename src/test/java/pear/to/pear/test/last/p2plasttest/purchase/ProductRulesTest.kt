/*
 * Checks the price rules behind the paywalls. It covers how SkuUtils formats micros in a product's
 * own currency, which product lists the three controllers return per user id, and when the trial
 * paywalls take their products from remote config. The first two tests call the helpers directly;
 * the last opens the screens in MainActivity with FakeBillingClient.
 */
package pear.to.pear.test.last.p2plasttest.purchase

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pear.to.pear.test.last.p2plasttest.AppHost
import pear.to.pear.test.last.p2plasttest.FakeBillingClient
import pear.to.pear.test.last.p2plasttest.FakeBillingClient.Companion.product
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ui.fragment.purchase.LongSubController
import pear.to.pear.test.last.p2plasttest.utils.AfterSubController
import pear.to.pear.test.last.p2plasttest.utils.BeforeSubController
import pear.to.pear.test.last.p2plasttest.utils.Utils.SkuUtils

@RunWith(RobolectricTestRunner::class)
class ProductRulesTest {

    @Test
    fun pricesAreShownInTheProductsCurrencySplitOverPeriodsAndRaisedToTheOldPrice() {
        val usd = product("p", 29_990_000)
        // 29_990_000 micros is $29.99; over 4 periods it is 7.4975, shown as $7.50, and over 12 it
        // is 2.499, shown as $2.50.
        assertEquals("\$29.99", SkuUtils.convertPrice(usd))
        assertEquals("\$7.50", SkuUtils.calculatePeriodPrice(usd, 4))
        assertEquals("\$2.50", SkuUtils.calculatePeriodPrice(usd, 12))
        // The expected old prices match price / (1 − percent / 100): 29.99 / 0.75 = 39.987, shown
        // as $39.99, and 29.992 / 0.4 = 74.98.
        assertEquals("\$39.99", SkuUtils.calculateOldPrice(usd, 25))
        assertEquals("\$74.98", SkuUtils.calculateOldPrice(product("p", 29_992_000), 60))
        val eur = product("p", 52_000_000, "EUR")
        assertEquals("€52.00", SkuUtils.convertPrice(eur))
        assertEquals("€1.00", SkuUtils.calculatePeriodPrice(eur, 52))
        // Yen is shown without decimals: 1_200_000_000 micros is ¥1200, and over 12 periods it is
        // ¥100.
        assertEquals("¥100", SkuUtils.calculatePeriodPrice(product("p", 1_200_000_000, "JPY"), 12))
    }

    @Test
    fun userIdChoosesTheProductsOfEachController() {
        val ctx = RuntimeEnvironment.getApplication()
        assertEquals(listOf("sub_switch_white_after_month_2", "sub_switch_white_after_year_2", "purchase_switch_white_lifetime_2"),
            LongSubController(1).returnAfterSubs())
        LongSubController(2).run {
            assertEquals(listOf("sub_switch_white_after_month_3", "sub_switch_white_after_year_3", "purchase_switch_white_lifetime_3"),
                returnAfterSubs())
            assertEquals(returnAfterSubs(), listOf(returnMonthSub(), returnYearSub(), returnLifeSub()))
        }
        assertEquals(listOf("sub_switch_before_year_trial_5", "sub_switch_before_year_5_new"), BeforeSubController(5, ctx).list)
        assertEquals(listOf("sub_switch_before_year_trial_6_new", "sub_switch_before_year_6"), BeforeSubController(6, ctx).list)
        // Ids 5 and 6 have lists of their own; id 1 gets the _7 products, as AfterSubController(2)
        // gets trial_7.
        assertEquals(listOf("sub_switch_before_year_trial_7", "sub_switch_before_year_7"), BeforeSubController(1, ctx).list)
        assertEquals(listOf("sub_switch_after_year_trial_5"), AfterSubController(5, ctx).getList())
        assertEquals(listOf("sub_switch_after_year_trial_6"), AfterSubController(6, ctx).getList())
        assertEquals(listOf("sub_switch_after_year_trial_7"), AfterSubController(2, ctx).getList())
    }

    /**
     * Both trial paywalls ask for the remote-config products (AB_SUB_ID_MONTH / _YEAR) only once AB_SUB_DESIGN_FINISHED
     * is true and the id is neither empty nor "null"; otherwise their own defaults. The preferences are set as remote
     * config writes them (it has no server here), after it ran; the paywalls are opened at their destinations.
     */
    @Test
    fun trialPaywallsTakeTheRemoteConfigProductsOnlyWhenTheDesignIsFinished() {
        val a = AppHost.main()
        FakeBillingClient.install(a, listOf(
            product("ab_month", 5_000_000),
            product("sub_switch_white_after_month_trial_6", 6_000_000),
            product("sub_switch_white_after_month_trial_7", 7_000_000)))
        val cases = listOf(
            Triple(true, "ab_month", "ab"), Triple(true, "null", "default"), Triple(false, "ab_month", "default"))
        for ((finished, month, expected) in cases) {
            prefs().edit().putBoolean("AB_SUB_DESIGN_FINISHED", finished).putString("AB_SUB_ID_MONTH", month).commit()
            // Each paywall's own default month price: $6.00 on subLongTrialFragment and $7.00 on
            // subTrialFragment.
            for ((paywall, default) in listOf(R.id.subLongTrialFragment to "\$6.00", R.id.subTrialFragment to "\$7.00")) {
                a.navController().navigate(paywall)
                AppHost.settle()
                // The message names the case; ab_month's $5.00 is expected only in the first case,
                // where the design is finished and the id is real.
                assertEquals("$finished $month", if (expected == "ab") "\$5.00 per month" else "$default per month", a.text(R.id.tvPrice))
            }
        }
    }
}
