/*
 * Drives the main screen through its buttons and checks where navigation ends and which dialog or
 * outside activity each tap produces. Most tests open the screen as a pro user, so no ad or
 * paywall gets in the way. Between taps they vary permissions, all-files access, the Wi-Fi Direct
 * group state or the billing state. Dialogs are read and closed with takeDialogs, and started
 * intents are popped from the activity shadow. The last test fakes Build.VERSION.SDK_INT to check
 * the permission rule per API level.
 */
package pear.to.pear.test.last.p2plasttest.main

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import pear.to.pear.test.last.p2plasttest.AppHost
import pear.to.pear.test.last.p2plasttest.FakeBillingClient
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.main.MainScreen.click
import pear.to.pear.test.last.p2plasttest.main.MainScreen.view
import pear.to.pear.test.last.p2plasttest.ui.dialog.DeviceIsReceiverAlreadyDialog
import pear.to.pear.test.last.p2plasttest.ui.dialog.DeviceIsSenderAlreadyDialog
import pear.to.pear.test.last.p2plasttest.ui.dialog.PermissionDialog
import pear.to.pear.test.last.p2plasttest.utils.PRIVACY_URL
import pear.to.pear.test.last.p2plasttest.utils.PURCHASE_CANCEL_SITE
import pear.to.pear.test.last.p2plasttest.utils.SITE_URL
import pear.to.pear.test.last.p2plasttest.utils.SUPPORT_EMAIL
import pear.to.pear.test.last.p2plasttest.utils.SharedPreferencesUtils
import pear.to.pear.test.last.p2plasttest.utils.TERMS_URL

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @After
    fun release() = MainScreen.release()

    @Test
    fun sendGoesToPrepareSenderOnlyWithEveryPermission() {
        val a = MainScreen.open(pro = true)
        // Every runtime permission is granted but all-files access stays off, as open() left it,
        // so Send must stay on the main screen.
        MainScreen.grant(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.NEARBY_WIFI_DEVICES,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO
        )
        a.click(R.id.cvSend)
        assertEquals(MainScreen.name(R.id.fragment_main), MainScreen.dest(a))
        // Exactly one dialog is open; single() fails the test if there are none or several.
        val dialog = MainScreen.mainFragment(a).childFragmentManager.fragments.single() as PermissionDialog
        // "Give access": only all-files access is missing, so its settings page opens.
        dialog.requireView().findViewById<View>(R.id.btnYes)!!.performClick()
        AppHost.settle(100)
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, shadowOf(a).nextStartedActivity.action)
        // Tapping the button also closes the dialog, so none remains.
        assertEquals(emptyList<Any>(), MainScreen.takeDialogs(a))

        // With all-files access granted nothing is missing, and Send navigates.
        MainScreen.allFilesAccess(true)
        a.click(R.id.cvSend)
        assertEquals(MainScreen.name(R.id.fragment_prepare_sender), MainScreen.dest(a))
    }

    @Test
    fun receiveGoesToChooseReceiverOnlyWithEveryPermission() {
        val a = MainScreen.open(pro = true)
        // Only NEARBY_WIFI_DEVICES is missing here, and that alone keeps Receive on the main
        // screen behind a permission dialog.
        MainScreen.grant(Manifest.permission.ACCESS_FINE_LOCATION)
        MainScreen.allFilesAccess(true)
        a.click(R.id.ivReceiveNext)
        assertEquals(MainScreen.name(R.id.fragment_main), MainScreen.dest(a))
        assertEquals(listOf(PermissionDialog::class.java), MainScreen.takeDialogs(a))

        MainScreen.grant(Manifest.permission.NEARBY_WIFI_DEVICES)
        a.click(R.id.ivReceiveNext)
        assertEquals(MainScreen.name(R.id.chooseReceiverFragment), MainScreen.dest(a))
    }

    @Test
    fun aPhoneAlreadyInAGroupIsToldItsRole() {
        val a = MainScreen.open(pro = true)
        MainScreen.grantAll()
        // As group owner, tapping Send is refused with the receiver dialog instead of navigating.
        MainScreen.group(a, owner = true)
        a.click(R.id.cvSend)
        assertEquals(MainScreen.name(R.id.fragment_main), MainScreen.dest(a))
        assertEquals(listOf(DeviceIsReceiverAlreadyDialog::class.java), MainScreen.takeDialogs(a))

        // The disconnect broadcast comes first, so the app sees the owner group end before the
        // client group is reported.
        MainScreen.group(a, owner = null)
        MainScreen.group(a, owner = false)
        a.click(R.id.cvReceive)
        assertEquals(MainScreen.name(R.id.fragment_main), MainScreen.dest(a))
        assertEquals(listOf(DeviceIsSenderAlreadyDialog::class.java), MainScreen.takeDialogs(a))
    }

    @Test
    fun getProOpensTheInAppPaywallAndGoesOnceTheUserIsPro() {
        val a = MainScreen.open(pro = false)
        MainScreen.grantAll()
        AppHost.settle(5000)
        assertEquals(View.VISIBLE, a.view(R.id.btnGetPro).visibility)
        assertEquals(View.VISIBLE, a.view(R.id.ivPro).visibility)
        a.click(R.id.btnGetPro)
        assertEquals(MainScreen.name(R.id.purchaseInsideFragment), MainScreen.dest(a))
        a.click(R.id.tvClose)
        assertEquals(MainScreen.name(R.id.fragment_main), MainScreen.dest(a))
        a.click(R.id.ivPro)
        assertEquals(MainScreen.name(R.id.purchaseInsideFragment), MainScreen.dest(a))
        a.click(R.id.tvClose)

        // Installing the fake with an owned subscription makes the user pro, which hides both pro
        // entry points on the main screen.
        FakeBillingClient.install(a, owned = listOf(FakeBillingClient.purchase("subscribe_smart_switch_year")))
        assertEquals(View.GONE, a.view(R.id.btnGetPro).visibility)
        assertEquals(View.GONE, a.view(R.id.ivPro).visibility)
    }

    @Test
    fun backDoesNothingAndTheFirstOpenIsRecorded() {
        val a = MainScreen.open(pro = true)
        assertEquals(MainScreen.name(R.id.fragment_main), MainScreen.dest(a))
        // Reaching the main screen has stored FIRST_OPEN_SENT.
        assertTrue(SharedPreferencesUtils.getBoolean(a, "FIRST_OPEN_SENT"))
        // Back on the main screen neither navigates nor finishes the activity.
        a.onBackPressedDispatcher.onBackPressed()
        AppHost.settle(100)
        assertEquals(MainScreen.name(R.id.fragment_main), MainScreen.dest(a))
        assertFalse(a.isFinishing)
    }

    @Test
    fun settingsRowsDoWhatTheCodeSays() {
        val a = MainScreen.open(pro = false)
        MainScreen.grantAll()
        AppHost.settle(5000)
        a.click(R.id.ivSettings)
        assertEquals(MainScreen.name(R.id.settingsFragment), MainScreen.dest(a))
        val started = shadowOf(a)
        // Clicks a row and pops the next intent the activity started; nextStartedActivity removes
        // it from the queue, so each call sees only that row's intent.
        fun opened(row: Int): Intent { a.click(row); return started.nextStartedActivity }

        assertEquals("market://details?id=${a.packageName}", opened(R.id.cvRate).dataString)
        // Tapping Rate also stores ALREADY_RATE.
        assertTrue(SharedPreferencesUtils.getBoolean(a, "ALREADY_RATE"))
        val share = opened(R.id.cvShare)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val shared = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        // The shared text ends with the store link for this package.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=${a.packageName}"))
        for ((row, url) in listOf(R.id.cvPrivacy to PRIVACY_URL, R.id.cvTerms to TERMS_URL, R.id.cvSite to SITE_URL,
                R.id.cvCancelPro to PURCHASE_CANCEL_SITE)) {
            val open = opened(row)
            assertEquals(Intent.ACTION_VIEW, open.action)
            assertEquals(url, open.dataString)
        }
        val mail = opened(R.id.cvSupport)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:$SUPPORT_EMAIL", mail.dataString)

        // The paywall opened from settings returns to settings when closed, not to the main
        // screen.
        a.click(R.id.btnGetPro)
        assertEquals(MainScreen.name(R.id.purchaseInsideFragment), MainScreen.dest(a))
        a.click(R.id.tvClose)
        assertEquals(MainScreen.name(R.id.settingsFragment), MainScreen.dest(a))
        a.click(R.id.cvBack)
        assertEquals(MainScreen.name(R.id.fragment_main), MainScreen.dest(a))
    }

    /**
     * The check reads Build.VERSION.SDK_INT, which is set around each tap (Robolectric runs SDK 35 only); the rest of
     * the tap runs on 35. A passed check meets the "already sending" guard (the phone is a group client), a failed one
     * the permission dialog.
     */
    @Test
    fun permissionRuleFollowsTheApiLevel() {
        val a = MainScreen.open(pro = true)
        // As a group client, a passed permission check runs into the already-sending guard, so the
        // dialog type tells which way the check went.
        MainScreen.group(a, owner = false)
        fun passesOn(sdk: Int): Boolean {
            // The finally block puts SDK_INT back to 35 even if the click throws, so later code
            // and other tests see the real level.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
            try {
                a.findViewById<View>(R.id.cvReceive)!!.performClick()
            } finally {
                ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
            }
            AppHost.settle(100)
            // Either way exactly one dialog opens, and the screen never navigates.
            val shown = MainScreen.takeDialogs(a).single()
            assertEquals(MainScreen.name(R.id.fragment_main), MainScreen.dest(a))
            return shown == DeviceIsSenderAlreadyDialog::class.java
        }
        // Up to Android 12L: location and storage; from Android 12 (31) all-files access too.
        MainScreen.grant(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // On 30, location plus storage pass; on 32 they fail until all-files access is granted.
        assertTrue(passesOn(30))
        assertFalse(passesOn(32))
        MainScreen.allFilesAccess(true)
        assertTrue(passesOn(32))
        // From Android 13 the storage permissions do not count: location and nearby Wi-Fi devices (media not needed).
        assertFalse(passesOn(35))
        // Storage permissions do not help on 35, which fails until NEARBY_WIFI_DEVICES is granted.
        MainScreen.grant(Manifest.permission.NEARBY_WIFI_DEVICES)
        assertTrue(passesOn(35))
        // Turning all-files access off makes 35 fail again, so it is required there as well.
        MainScreen.allFilesAccess(false)
        assertFalse(passesOn(35))
    }
}
