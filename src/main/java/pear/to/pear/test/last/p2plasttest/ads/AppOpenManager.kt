package pear.to.pear.test.last.p2plasttest.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Date

import kotlinx.coroutines.launch

import pear.to.pear.test.last.p2plasttest.App
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.getPref
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.SharedPreferencesUtils
import pear.to.pear.test.last.p2plasttest.utils.Utils

/**
 * Watches both activity callbacks and the whole-process lifecycle so it can show an app open ad on
 * the activity most recently started or resumed.
 */
class AppOpenManager(private val myApplication: App, var key: String) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false

    companion object {
        private const val LOG_TAG = "AppOpenManager"
        /**
         * Kept in the companion so every instance shares one showing flag.
         */
        private var isShowingAd = false

        /** Set while the splash screen is shown: no app open ad there. */
        var isSplash = false

        /** Set while a subscription screen is shown: no app open ad there. */
        var isSubScreen = false
    }

    var currentActivity: Activity? = null
    private var loadTime: Long = 0

    init {
        // Registered once here for the life of the application; nothing unregisters these
        // observers.
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Request an ad.
     */
    fun fetchAd(admobKey: String) {
        // Stops a second load while one is in flight, and skips loading while a loaded ad is under
        // four hours old.
        if (isLoadingAd || isAdAvailable()) {
            return
        }
        isLoadingAd = true

        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                isLoadingAd = false
                // The load time drives the four-hour expiry in isAdAvailable.
                loadTime = Date().time


                if (currentActivity != null && currentActivity is MainActivity) {
                    if (isSplash || isSubScreen || (currentActivity as MainActivity).navController().currentDestination?.id == R.id.tutorial1Fragment ||
                        (currentActivity as MainActivity).navController().currentDestination?.id == R.id.tutorial2Fragment ||
                        (currentActivity as MainActivity).navController().currentDestination?.id == R.id.tutorial3Fragment ||
                        (currentActivity as MainActivity).navController().currentDestination?.id == R.id.tutorial4Fragment ||
                        (currentActivity as MainActivity).navController().currentDestination?.id == R.id.tutorial5Fragment ||
                        (currentActivity as MainActivity).navController().currentDestination?.id == R.id.tutorial6Fragment ||
                        (currentActivity as MainActivity).navController().currentDestination?.id == R.id.subLongWhiteFragment ||
                        (currentActivity as MainActivity).navController().currentDestination?.id == R.id.subLongFragment
                    ) {
                        return
                    }

                    (currentActivity as MainActivity).lifecycleScope.launch {
                        // Ads are shown only after the tutorial flag is set. The coroutine runs in
                        // the activity's lifecycleScope, so destroying the activity cancels it.
                        if (getPref(currentActivity as MainActivity).getBoolean(
                                "TUTORIAL_SHOWED",
                                false
                            )
                        ) {
                            // Only a value of exactly false shows the ad, so a null pro state
                            // skips it.
                            if (currentActivity != null && (currentActivity as MainActivity).billingHelper.isPro().value == false) {
                                if (SharedPreferencesUtils.getAdOpenAppPermission(currentActivity as MainActivity)) {
                                    Log.e("sadsad","onAdLoaded")
                                    showAdIfAvailable()
                                }
                            }

                        }
                    }

                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Cleared before any retry so the recursive fetchAd below is not blocked by its
                // own guard.
                isLoadingAd = false
                // Falls back from unit 1 to unit 2 once. When unit 2 also fails, the key resets to
                // unit 1 with no retry, so the next fetch starts at unit 1 again.
                if (key == myApplication.getString(R.string.admob_add_open_ad_1)) {
                    key = myApplication.getString(R.string.admob_add_open_ad_2)
                    fetchAd(key)
                } else {
                    key = myApplication.getString(R.string.admob_add_open_ad_1)
                }
            }
        }
        val request = getAdRequest()
        AppOpenAd.load(
            myApplication,
            admobKey,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback!!
        )
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    fun showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.")
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        isShowingAd = false
                        // Preloads the next ad as soon as this one closes.
                        fetchAd(key)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // A failed ad is not held, so the next request loads a new one.
                        appOpenAd = null
                    }
                    override fun onAdShowedFullScreenContent() {
                        FirebaseAnalytics.getInstance(currentActivity!!)
                            .logEvent("smart_switch_ad_revenue", Bundle())

                        // Set only once the ad is actually on screen, not when show is called.
                        isShowingAd = true
                    }
                }
            appOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
            // The cast requires the current activity to be a MainActivity.
            appOpenAd!!.show(currentActivity as MainActivity)
        } else {
            Log.d(LOG_TAG, "Can not show ad.")
            // Asking to show with nothing ready starts a load instead. fetchAd returns at once if
            // a load is already running.
            fetchAd(key)
        }
    }

    /**
     * Creates and returns ad request.
     */
    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // With loadTime still 0, the difference is the whole epoch time, so the check is false.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        // For 4 hours the limit is 4 × 3,600,000 = 14,400,000 ms.
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Utility method that checks if ad exists and can be shown.
     */
    fun isAdAvailable(): Boolean {
        // An ad older than four hours counts as unavailable even though the reference is still
        // held.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        Utils.firebaseEventSend(activity, "switch_ads_aoa_open",myApplication)
        // Updated on both start and resume so the latest foreground activity is the one used.
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Drops the reference so a destroyed activity is not held; a newer one stays.
        if (currentActivity === activity) currentActivity = null
    }

    /**
     * Fires when the process as a whole comes to the foreground, not for each activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (currentActivity != null && currentActivity is MainActivity) {
            if (isSplash || isSubScreen || (currentActivity as MainActivity).navController().currentDestination?.id == R.id.tutorial1Fragment ||
                (currentActivity as MainActivity).navController().currentDestination?.id == R.id.tutorial2Fragment ||
                (currentActivity as MainActivity).navController().currentDestination?.id == R.id.tutorial3Fragment ||
                (currentActivity as MainActivity).navController().currentDestination?.id == R.id.tutorial4Fragment ||
                (currentActivity as MainActivity).navController().currentDestination?.id == R.id.tutorial5Fragment ||
                (currentActivity as MainActivity).navController().currentDestination?.id == R.id.tutorial6Fragment ||
                (currentActivity as MainActivity).navController().currentDestination?.id == R.id.subLongWhiteFragment ||
                (currentActivity as MainActivity).navController().currentDestination?.id == R.id.subLongFragment
            ) {
                Log.d(LOG_TAG, "onStart")
                return
            }

            (currentActivity as MainActivity).lifecycleScope.launch {
                if (getPref(currentActivity as MainActivity).getBoolean(
                        "TUTORIAL_SHOWED",
                        false
                    )
                ) {
                    if (currentActivity != null && (currentActivity as MainActivity).billingHelper.isPro().value == false) {
                        if (SharedPreferencesUtils.getAdOpenAppPermission(currentActivity as MainActivity)) {
                            showAdIfAvailable()
                            Log.e("sadsad","onStart")
                        }
                    }

                }
            }
        }

        Log.d(LOG_TAG, "onStart");
    }

}
