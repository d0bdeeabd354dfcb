/*
 * Walks the six tutorial pages and checks how they look and where they lead. The first test runs
 * the white theme the splash passes, with the user pro through an owned purchase, then starts the
 * app again to follow the returning-user path. The second opens page 1 with the dark theme and
 * checks each page's drawables and colours through Robolectric shadows.
 */
package pear.to.pear.test.last.p2plasttest.purchase

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pear.to.pear.test.last.p2plasttest.AppHost
import pear.to.pear.test.last.p2plasttest.FakeBillingClient
import pear.to.pear.test.last.p2plasttest.R

@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    /**
     * The resource id a drawable was loaded from, read from its Robolectric shadow, so that images
     * can be compared by id.
     */
    private fun res(d: Drawable?) = shadowOf(d).createdFromResId

    @Test
    fun firstRunWalksTheWhitePagesAndAProUserEndsOnMainThenASecondStartIsAReturningUser() {
        val a = AppHost.main()
        // An owned purchase of the offer product makes this user pro, so finishing the tutorial
        // ends on main and not on a paywall.
        FakeBillingClient.install(a, owned = listOf(FakeBillingClient.purchase("sub_switch_new_offer_month_trial")))
        a.tapStart()
        assertEquals("white", a.top().requireArguments().getString("themeType"))
        a.walkTutorial { page ->
            if (page == 5) {
                // Page 5's seek bar starts on the first size label; moving it to 2 and then 3
                // shows the matching label in tvSizeNumber.
                val labels = listOf(R.id.tv5_10, R.id.tv10_20, R.id.tv20_, R.id.tvOther).map { a.text(it) }
                assertEquals(labels[0], a.text(R.id.tvSizeNumber))
                a.v<SeekBar>(R.id.seekBar).progress = 2
                assertEquals(labels[2], a.text(R.id.tvSizeNumber))
                a.v<SeekBar>(R.id.seekBar).progress = 3
                assertEquals(labels[3], a.text(R.id.tvSizeNumber))
            }
        }
        assertTrue(prefs().getBoolean("TUTORIAL_SHOWED", false))
        assertEquals(R.id.fragment_main, a.dest())

        // The app starts again; billing (none here) says the user is not pro: the splash offers the paywall.
        val b = AppHost.main()
        b.tapStart()
        // The offer paywall opened by the splash is expected to have left already, so it is
        // checked as the entry below the current one, with flowType 2.
        assertEquals(R.id.subLongFragment, b.navController().previousBackStackEntry?.destination?.id)
        assertEquals(2, b.navController().previousBackStackEntry?.arguments?.getInt("flowType"))
    }

    /** No code passes "dark" (the splash passes "white"), so page 1 is opened at its destination with the argument. */
    @Test
    fun darkThemeStylesEveryPageFromTheDarkObjects() {
        val a = AppHost.main()
        AppHost.settle(1000)
        a.navController().navigate(R.id.tutorial1Fragment, bundleOf("themeType" to "dark"))
        AppHost.settle()
        val orange = ContextCompat.getColor(a, R.color._ff7b2c)
        // Both lists are indexed by the 1-based page number that walkTutorial passes.
        val dark = listOf(0, R.drawable.ic_progress_dark_1, R.drawable.ic_progress_dark_2, R.drawable.ic_progress_dark_3,
            R.drawable.ic_progress_dark_4, R.drawable.ic_progress_dark_5, R.drawable.ic_progress_dark_6)
        val images = listOf(0, R.drawable.ic_tut_dark_1, R.drawable.ic_tut_dark_2, R.drawable.ic_tut_dark_3,
            R.drawable.ic_tut_dark_4, 0, R.drawable.ic_tut_dark_6)
        a.walkTutorial { page ->
            assertEquals(R.drawable.ic_bg_tutorial_dark, res(a.top().requireView().background))
            assertEquals(dark[page], res(a.v<ImageView>(R.id.ivProgress).drawable))
            // Page 5 is not checked against images; instead its size number is expected in white.
            if (page != 5) assertEquals(images[page], res(a.v<ImageView>(R.id.ivTutImage).drawable))
            assertEquals(orange, a.v<TextView>(R.id.tvTitle).currentTextColor)
            assertEquals(orange, a.v<MaterialButton>(R.id.btnSkip).backgroundTintList!!.defaultColor)
            if (page == 5) assertEquals(ContextCompat.getColor(a, R.color.white), a.v<TextView>(R.id.tvSizeNumber).currentTextColor)
        }
    }
}
