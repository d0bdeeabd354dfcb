/*
 * Checks the launch screen under Robolectric: the delayed reveal of the start button, and where a
 * subscribed user in a Wi-Fi Direct group lands after tapping it. Time moves only through
 * AppHost.settle, so the five-second delay is crossed in two steps on either side of it.
 */
package pear.to.pear.test.last.p2plasttest.ui

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pear.to.pear.test.last.p2plasttest.AppHost
import pear.to.pear.test.last.p2plasttest.FakeBillingClient
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.WifiDirect
import pear.to.pear.test.last.p2plasttest.utils.SharedPreferencesUtils

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun launcherShowsSplashAndRevealsStartAfterFiveSeconds() {
        val activity = AppHost.main()
        // At 4,000 ms the button must still be invisible; 1,500 ms more takes the clock past five
        // seconds.
        AppHost.settle(4000)
        assertEquals(R.id.fragment_splash, activity.navController().currentDestination?.id)
        val start = activity.findViewById<View>(R.id.btnStart)!!
        assertEquals(View.INVISIBLE, start.visibility)
        AppHost.settle(1500)
        assertEquals(View.VISIBLE, start.visibility)
    }

    @Test
    fun proUserInAWifiDirectGroupStartsOnTheScreenOfItsRole() {
        // The flag is saved once, before both launches, so each start finds the tutorial already
        // marked as shown.
        SharedPreferencesUtils.putValue(RuntimeEnvironment.getApplication(), "TUTORIAL_SHOWED", true)
        // The group owner must land on the receiver screen and the client on the choose-files
        // screen.
        for ((isOwner, screen) in listOf(true to R.id.directReceiverFragment, false to R.id.chooseFilesSenderFragment)) {
            val activity = AppHost.main()
            // Billing reports an owned subscription purchase, which makes the user pro for this
            // routing.
            FakeBillingClient.install(activity, owned = listOf(FakeBillingClient.purchase("sub_switch_new_offer_month_trial")))
            WifiDirect.joinGroup(activity, isOwner, WifiDirect.device("Other phone"))
            // 5,000 ms passes the splash delay, so btnStart is visible before it is clicked.
            AppHost.settle(5000)
            activity.findViewById<View>(R.id.btnStart)!!.performClick()
            AppHost.settle(100)
            assertEquals(screen, activity.navController().currentDestination?.id)
        }
    }
}
