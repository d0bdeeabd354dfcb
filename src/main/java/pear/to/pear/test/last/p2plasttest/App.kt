package pear.to.pear.test.last.p2plasttest

import android.app.Application
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import pear.to.pear.test.last.p2plasttest.ads.AppOpenManager

/**
 * Hilt without the Gradle plugin: the base class is named in the annotation and the generated
 * Hilt_App is extended directly.
 */
@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    /**
     * Set in onCreate; reading it before then throws.
     */
    lateinit var appOpenManager: AppOpenManager

    /**
     * Process-wide flags that start as false again in every new process.
     */
    companion object {
        /**
         * The start-up interstitial on the main screen has been shown in this process.
         */
        var startInterShowed = false

        /**
         * The tutorial was entered in this process; picks the first-open or second-open ad event.
         */
        var tutorialShowed = false
    }

    override fun onCreate() {
        super.onCreate()
        // Analytics events go through FirebaseAnalytics; the options come from the google_* string
        // resources (nothing is initialised when they are missing).
        FirebaseApp.initializeApp(this)
        // Registers itself for activity and process callbacks; it loads an ad only when asked to
        // show one.
        appOpenManager = AppOpenManager(this, getString(R.string.admob_add_open_ad_1))
    }

    /**
     * Not called from onCreate, so AppLovin is set up only when a caller asks for it.
     */
    fun initApplovin() {
        AppLovinSdk.getInstance(this).mediationProvider = AppLovinMediationProvider.MAX
        // The completion callback is empty, so nothing waits for initialisation.
        AppLovinSdk.getInstance(this).initializeSdk { }
    }
}
