/*
 * Builds an AppLovin MAX banner view, attaches it to the given container and starts loading it.
 * Whether the container is shown is decided only when loading finishes, from two saved boolean
 * flags. The caller's revenue listener receives revenue callbacks, and each time the banner is
 * displayed an event is logged to Firebase Analytics.
 */
package pear.to.pear.test.last.p2plasttest.applovin_ad

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.google.firebase.analytics.FirebaseAnalytics
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.analytics.Events
import pear.to.pear.test.last.p2plasttest.makeGone
import pear.to.pear.test.last.p2plasttest.makeVisible
import pear.to.pear.test.last.p2plasttest.utils.SharedPreferencesUtils

/**
 * Each call creates a new MaxAdView and adds it to the container, so calling this twice on the
 * same container leaves two banner views inside it.
 */
fun Activity.loadAdBanner(
    adApplovinContainer: FrameLayout,
    revenueListener: MaxAdRevenueListener
) {
    val adView = MaxAdView(
        "YOUR_BANNER_AD_UNIT_ID",
        baseContext
    )
    adView.setRevenueListener(revenueListener)
    val adListener: MaxAdViewAdListener = object : MaxAdViewAdListener {

        override fun onAdLoaded(ad: MaxAd) {
            // A true TEST_PRO always hides the banner. Otherwise, the banner shows only once
            // TUTORIAL_SHOWED is true. Both flags are read when the callback runs, not when
            // loadAdBanner was called.
            if (SharedPreferencesUtils.getBoolean(this@loadAdBanner, "TEST_PRO")) {
                adApplovinContainer.makeGone()
            } else {
                if (SharedPreferencesUtils.getBoolean(this@loadAdBanner, "TUTORIAL_SHOWED")) {
                    adApplovinContainer.makeVisible()
                } else {
                    adApplovinContainer.makeGone()
                }
            }
        }
        // On failure, the container is hidden if either TEST_PRO or TUTORIAL_SHOWED is true; if
        // neither flag is set, its visibility is left as it was.
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            if (SharedPreferencesUtils.getBoolean(this@loadAdBanner, "TEST_PRO")) {
                adApplovinContainer.makeGone()
            } else {
                if (SharedPreferencesUtils.getBoolean(this@loadAdBanner, "TUTORIAL_SHOWED")) {
                    adApplovinContainer.makeGone()
                }
            }
        }
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        }
        override fun onAdDisplayed(ad: MaxAd) {
            FirebaseAnalytics.getInstance(this@loadAdBanner).logEvent(Events.SWITCH_ADS_BANNER_OPEN, Bundle())
        }
        override fun onAdHidden(ad: MaxAd) {
        }
        override fun onAdClicked(ad: MaxAd) {
        }

        override fun onAdExpanded(ad: MaxAd) {
        }

        override fun onAdCollapsed(ad: MaxAd) {
        }
    }

    adView.setListener(adListener)

    // The height comes from a dimension resource converted to pixels for the screen density, and
    // the width fills the container.
    val heightPx: Int = this.baseContext.resources.getDimensionPixelSize(R.dimen.banner_height)
    adView.layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        heightPx
    )
    // Context.getColor(int) exists only from API 23, so on older devices the view keeps its
    // default background.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        adView.setBackgroundColor(this.baseContext.getColor(R.color.white))
    }
    adApplovinContainer.addView(adView)
    // loadAd runs last, after both listeners are attached, so the load and revenue callbacks reach
    // them.
    adView.loadAd()
}
