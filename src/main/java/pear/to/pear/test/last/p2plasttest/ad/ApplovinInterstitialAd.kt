/*
 * Holds one AppLovin MAX interstitial in a shared object and decides when to show it.
 * `loadInterstitial` builds the ad, attaches a listener and starts loading. `showInterstitial` is
 * blocked by a test flag and otherwise lets only every fourth call through. `show` resets that
 * counter first. The listener reports revenue to Firebase and AppsFlyer on display, and reloads
 * after a display, a hide or a load failure.
 */
package pear.to.pear.test.last.p2plasttest.ad

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.appsflyer.logAdRevenue
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import pear.to.pear.test.last.p2plasttest.utils.SharedPreferencesUtils
import pear.to.pear.test.last.p2plasttest.utils.addLog
import pear.to.pear.test.last.p2plasttest.utils.sendFirebaseEvent

object ApplovinInterstitialAd {

    /**
     * Replaced by each `loadInterstitial` call. The listener uses this field rather than its own
     * ad, so its reloads act on whichever instance is current.
     */
    var interstitialAd: MaxInterstitialAd? = null
    /**
     * Reset to 0 when an ad loads and raised once per display. It sets the delay of the reload
     * posted after a display.
     */
    var retryAttempt = 0
    /**
     * When true, display events skip the first-open/second-open Firebase event.
     */
    var isAfterMain: Boolean = false

    fun Activity.loadInterstitial() {
        interstitialAd = MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this)

        interstitialAd!!.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                Log.d("devlog", "inter loaded")
                // Reset retry attempt
                retryAttempt = 0
            }

            override fun onAdDisplayed(ad: MaxAd) {
                val adRevenue: Double = ad.revenue
                val params = Bundle()

                params.putString("ad_platform", "appLovin")
                params.putString("ad_source", ad.getNetworkName())
                params.putString("ad_format", ad.getFormat().getLabel())
                params.putString("ad_unit_name", ad.getAdUnitId())
                params.putDouble("value", adRevenue)
                params.putString("currency", "USD")


                // `TUTORIAL_SHOWED` picks the event: set means a later launch, unset means the
                // first one.
                if (!isAfterMain) {
                    if (SharedPreferencesUtils.getBoolean(this@loadInterstitial, "TUTORIAL_SHOWED", false)) {
                        sendFirebaseEvent("ss2_ads_int_secondopen")
                    }else
                        sendFirebaseEvent("ss2_ads_int_firstopen")
                }
                Log.d("DEB_TAG", "Appsflyer start send event ads revenue")
                // Revenue goes to AppsFlyer in USD with AppLovin MAX as the mediation network; a
                // missing placement is sent as an empty string.
                AppsFlyerLib.getInstance().logAdRevenue(
                    AFAdRevenueData(
                        ad.networkName,
                        MediationNetwork.APPLOVIN_MAX,
                        "USD",
                        adRevenue
                    ), mutableMapOf<String, Any>(
                        "country" to Locale.getDefault().country,
                        "ad_unit" to ad.adUnitId,
                        "ad_type" to "interstitial",
                        "placement" to (ad.placement ?: ""),
                    )
                )
                Log.d("DEB_TAG", "Appsflyer end send event ads revenue")
                sendFirebaseEvent("ss2_ads_int_open")
                retryAttempt++
                val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())
                Handler().postDelayed({ interstitialAd!!.loadAd() }, delayMillis)

            }

            override fun onAdHidden(ad: MaxAd) {
                // Hide and load failure both reload at once, with no backoff.
                interstitialAd!!.loadAd()
            }

            override fun onAdClicked(ad: MaxAd) {}
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                // Interstitial ad failed to load
                interstitialAd!!.loadAd()
            }


            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            }
        })

        interstitialAd!!.loadAd()
    }

    /**
     * Starts at -1 so that the first `showInterstitial` call, which raises it to 0, shows an ad.
     */
    private var counter = -1

    fun load(activity: Activity) = activity.loadInterstitial()

    /**
     * The View screens' call: they count the actions themselves (an ad on every third one), so the
     * every-fourth-call cadence of showInterstitial is restarted here and a ready ad is shown.
     */
    fun show(activity: Activity) {
        counter = -1
        activity.showInterstitial()
    }


    fun Activity.showInterstitial() {
        // With `TEST_PRO` set, no ad is shown and the counter is left unchanged.
        if (SharedPreferencesUtils.getBoolean(this, "TEST_PRO", false)) return
        addLog("counter >>> $counter")
        // The counter cycles 0, 1, 2, 3, 0: starting from -1, calls one to five give 0 (show), 1,
        // 2, 3, 0 (show).
        if (counter >= 3) counter = 0 else{
            addLog("2")
            counter++
        }
        if (counter != 0){
            addLog("3")
            return
        }
        addLog("4")
        // With no ready ad the call ends without showing, yet the counter has still advanced.
        if (interstitialAd != null && interstitialAd!!.isReady) {
            // if ready for presenting interstitial ad
            interstitialAd!!.showAd()
            // A new ad object is created and loaded right after showing, replacing the field.
            loadInterstitial()
            return
        }

        addLog("6")
    }

}
