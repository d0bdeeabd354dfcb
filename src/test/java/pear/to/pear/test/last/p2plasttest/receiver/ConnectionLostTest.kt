/*
 * Checks when a client phone lands on the connection-lost screen. toChooseFiles first makes this
 * phone a group client. linkDrops then empties the P2P connection info and broadcasts a
 * disconnect. The rounds cover a real drop, the sticky broadcast replayed after pause and resume,
 * and a disconnect the user starts, which must not count as a loss.
 */
package pear.to.pear.test.last.p2plasttest.receiver

import android.net.wifi.p2p.WifiP2pInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pear.to.pear.test.last.p2plasttest.AppHost
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.WifiDirect
import pear.to.pear.test.last.p2plasttest.AppHost.destination
import pear.to.pear.test.last.p2plasttest.AppHost.tap
import pear.to.pear.test.last.p2plasttest.sender.SenderKit.toChooseFiles
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity

@RunWith(RobolectricTestRunner::class)
class ConnectionLostTest {
    /**
     * The connection info is cleared before the broadcast, so any query the app makes on it finds
     * no formed group.
     */
    private fun linkDrops(a: MainActivity) {
        shadowOf(a.wifiP2pManager).setConnectionInfo(a.channel, WifiP2pInfo())
        WifiDirect.connectionChanged(false)
    }

    @Test
    fun aClientWhoseLinkDropsLandsOnConnectionLost() {
        Phone.radios()
        val main = Phone.startToMain()
        val a = main.get()
        toChooseFiles(a) // this phone joins the receiver's group as a client
        linkDrops(a)
        assertEquals(R.id.fragment_connection_lost, destination(a))
        tap(a, R.id.btnOk)
        assertEquals(R.id.fragment_main, destination(a))
        // Coming back to the app hands the receiver the (sticky) broadcast again: no new loss.
        main.pause().resume()
        // Gives the replayed broadcast time to be handled before the screen is checked.
        AppHost.settle(100)
        assertEquals(R.id.fragment_main, destination(a))

        toChooseFiles(a)
        linkDrops(a)
        assertEquals(R.id.fragment_connection_lost, destination(a))
        // From the lost screen, Send goes straight to preparing a new send.
        tap(a, R.id.cvSend)
        assertEquals(R.id.fragment_prepare_sender, destination(a))

        // The user's own disconnect is no lost connection.
        tap(a, R.id.cvBack)
        toChooseFiles(a)
        // The user disconnects first, so the drop that follows must leave the screen unchanged.
        tap(a, R.id.btnDisconnect)
        linkDrops(a)
        assertEquals(R.id.fragment_prepare_sender, destination(a))
        Phone.close(main)
    }
}
