/*
 * Drives the receiver's choice screen in one long sequence and checks the screen's response each
 * time the test changes the radios. Phone.radios switches Wi-Fi, the connected SSID and location
 * between taps. Phone.dialogs reads the dialogs shown and dismisses them, so each later assertion
 * sees only dialogs opened since then. Each step relies on the state the previous one left, so the
 * order of radios calls and taps must be kept.
 */
package pear.to.pear.test.last.p2plasttest.receiver

import android.provider.Settings
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.AppHost.destination
import pear.to.pear.test.last.p2plasttest.receiver.Phone.dialogs
import pear.to.pear.test.last.p2plasttest.receiver.Phone.radios
import pear.to.pear.test.last.p2plasttest.AppHost.tap

@RunWith(RobolectricTestRunner::class)
class ChooseReceiveTypeTest {
    @Test
    fun directAndWifiCheckWifiAndLocationAndTheWifiScreenShowsTheNetwork() {
        radios(wifiOn = false)
        val main = Phone.startToMain()
        val a = main.get()
        tap(a, R.id.cvReceive)
        assertEquals(R.id.chooseReceiverFragment, destination(a))

        tap(a, R.id.cvDirect)
        tap(a, R.id.ivReceiveNext)
        // With Wi-Fi off, the Direct and Next taps leave two NoNetworkConnectionDialog entries on
        // the screen.
        assertEquals(listOf("NoNetworkConnectionDialog", "NoNetworkConnectionDialog"), dialogs(a))
        radios(locationOn = false)
        tap(a, R.id.ivSendNext)
        tap(a, R.id.cvWifi)
        // With location also off, tapping Wi-Fi shows the location dialog before the network one.
        assertEquals(listOf("NoLocationConnectionDialog", "NoNetworkConnectionDialog"), dialogs(a))
        radios(ssid = "HomeNet", locationOn = false)
        tap(a, R.id.cvWifi)
        // A connected SSID removes the network dialog, but with location still off the screen does
        // not move on.
        assertEquals(listOf("NoLocationConnectionDialog"), dialogs(a))
        assertEquals(R.id.chooseReceiverFragment, destination(a))

        radios(ssid = "HomeNet")
        tap(a, R.id.cvWifi)
        assertEquals(R.id.wifiReceiverFragment, destination(a))
        val name = a.findViewById<TextView>(R.id.tvWifiName)!!
        val button = a.findViewById<TextView>(R.id.btnContinue)!!
        // The quotes are trimmed so the check passes whether or not the displayed SSID is wrapped
        // in quotes.
        assertEquals("HomeNet", name.text.toString().trim('"'))
        assertEquals(a.getString(R.string.continue_transfer), button.text)

        // Wi-Fi is turned off while this screen is open: the same views change text without any
        // navigation, and Continue then opens the system Wi-Fi settings.
        radios(wifiOn = false)
        assertEquals(a.getString(R.string.name_of_wi_fi), name.text)
        assertEquals(a.getString(R.string.connect_to_wifi), button.text)
        tap(a, R.id.btnContinue)
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(a).nextStartedActivity.action)

        // Joining another network updates the shown name, and Continue now leads to the direct
        // receiver.
        radios(ssid = "Cafe")
        assertEquals("Cafe", name.text.toString().trim('"'))
        tap(a, R.id.btnContinue)
        assertEquals(R.id.directReceiverFragment, destination(a))
        Phone.close(main)
    }
}
