/*
 * Loads and shows AdMob ads for the app. A single preloaded interstitial is kept in admobInter and
 * shared process-wide. loadAdmobInter fills that slot, and the show methods consume it and start
 * the next load. Each show or dismissal clears the slot and reloads, so it stays filled as long as
 * loads succeed. Both interstitial and banner loads fall back once to a backfill unit id when the
 * primary fails.
 */
package pear.to.pear.test.last.p2plasttest.ads

import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.SharedPreferencesUtils

object AdHelper {

    /**
     * Null means no interstitial is ready; showing while null does nothing.
     */
    var admobInter: InterstitialAd? = null
    private var admobInterKey: String = "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID"
    internal var admobInterKeyBackfill: String = "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_BACKFILL_AD_UNIT_ID"

    private var admobBanner: String = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID"
    internal var admobBannerBackfill: String = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_BACKFILL_AD_UNIT_ID"

    /**
     * Extension on FragmentActivity. The reloads inside the callbacks call it with no argument, so
     * they go back to the primary key even after a backfill load.
     */
    fun FragmentActivity.loadAdmobInter(key: String = admobInterKey) {
        var adRequest = AdRequest.Builder().build()

        InterstitialAd.load(this, key, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                // The full-screen callback is attached before the ad is stored, so every shown ad
                // clears the slot and triggers a reload.
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.e("interTEST","onAdDismissed")
                        admobInter = null
                        loadAdmobInter()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.e("interTEST","onAdFailedToShow")
                        admobInter = null
                        loadAdmobInter()
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Logs a fixed event name with an empty Bundle each time an interstitial
                        // is shown.
                        val firebaseAnalytics = FirebaseAnalytics.getInstance(this@loadAdmobInter)
                        val params = Bundle()
                        firebaseAnalytics.logEvent(
                            "smart_switch_ad_revenue",
                            params
                        )
                        Log.e("interTEST","onAdShowedFullScreenContent")
                        // The slot is cleared as soon as the ad is shown, not on dismissal, so the
                        // next load starts while this ad is still on screen.
                        admobInter = null
                        loadAdmobInter()
                    }
                }
                admobInter = ad
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Example: if the primary fails, the backfill key is tried. If the backfill then
                // fails, key equals admobInterKeyBackfill and loading stops.
                if(key != admobInterKeyBackfill) loadAdmobInter(admobInterKeyBackfill)
            }
        })
    }

    fun loadAdmobBanner(activity: FragmentActivity, flBanner: FrameLayout, key: String = admobBanner) {
        // MobileAds.initialize runs on every banner load, with an empty completion callback.
        MobileAds.initialize(activity) {}

        val adView = AdView(flBanner.context)
        adView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        adView.adSize = AdSize.BANNER
        adView.adUnitId = key
        // The container is cleared first so it never holds more than one banner; the old one is freed.
        (flBanner.getChildAt(0) as? AdView)?.destroy()
        flBanner.removeAllViews()
        flBanner.addView(adView)
        val adRequest = AdRequest.Builder().build()

        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                flBanner.removeAllViews()
                adView.destroy()
                // The banner fallback mirrors the interstitial one: one retry with admobBannerBackfill
                // and no further loop.
                if(key != admobBannerBackfill) loadAdmobBanner(activity, flBanner, admobBannerBackfill)

            }

            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            override fun onAdOpened() {
            }
        }
        adView.loadAd(adRequest)
    }


    /**
     * Shows the stored ad if one exists, then always starts a new load, even when nothing was
     * shown.
     */
    fun showAdmobInter(activity: FragmentActivity) {
        admobInter?.show(activity)
        activity.loadAdmobInter()
    }

    fun showAdmobInterWithCount(activity: FragmentActivity) {
        // Precondition: the activity must be a MainActivity, or the cast throws. An ad shows only
        // when isPro().value is exactly false (a null value counts as not false) and
        // checkCountInterAd returns a multiple of 3, such as 3 or 6 but not 4.
        if ((activity as MainActivity).billingHelper.isPro().value == false && SharedPreferencesUtils.checkCountInterAd(activity) % 3 == 0) {
            admobInter?.show(activity)
            activity.loadAdmobInter()
        }
    }
}
