package pear.to.pear.test.last.p2plasttest.ui

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pear.to.pear.test.last.p2plasttest.AppHost
import pear.to.pear.test.last.p2plasttest.R

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun launcherShowsSplashAndRevealsStartAfterFiveSeconds() {
        val activity = AppHost.main()
        AppHost.settle(4000)
        assertEquals(R.id.fragment_splash, activity.navController().currentDestination?.id)
        val start = activity.findViewById<View>(R.id.btnStart)!!
        assertEquals(View.INVISIBLE, start.visibility)
        AppHost.settle(1500)
        assertEquals(View.VISIBLE, start.visibility)
    }
}
