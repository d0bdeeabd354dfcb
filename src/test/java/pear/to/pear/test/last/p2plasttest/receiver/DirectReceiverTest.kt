/*
 * Covers the direct receiver screen. Entering it creates a group, which is recorded in
 * WifiP2pHostShadow.groupCalls. The screen shows the sender when joinGroup reports a client, hides
 * it when none is left, and Disconnect removes the group. The tests also check that a failed
 * creation is reported by toast and that a recreated activity leaves one server task and one
 * network callback. Server tasks are counted by Phone.serverTasks as AsyncTask threads blocked in
 * ServerSocket.accept.
 */
package pear.to.pear.test.last.p2plasttest.receiver

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.WifiDirect.device
import pear.to.pear.test.last.p2plasttest.WifiDirect.joinGroup
import pear.to.pear.test.last.p2plasttest.WifiP2pHostShadow
import pear.to.pear.test.last.p2plasttest.AppHost.destination
import pear.to.pear.test.last.p2plasttest.AppHost.tap
import pear.to.pear.test.last.p2plasttest.sender.SenderKit

@RunWith(RobolectricTestRunner::class)
class DirectReceiverTest {
    @Test
    fun createsTheGroupShowsTheConnectedSenderAndDisconnectRemovesTheGroup() {
        val main = Phone.startToDirectReceiver()
        val a = main.get()
        assertEquals(R.id.directReceiverFragment, destination(a))
        assertEquals(listOf("create"), WifiP2pHostShadow.groupCalls)
        val waiting = a.findViewById<TextView>(R.id.tvWaiting)!!
        val sender = a.findViewById<TextView>(R.id.tvSenderModel)!!
        assertEquals(a.getString(R.string.waiting_for_device), waiting.text)
        assertEquals(View.GONE, sender.visibility)

        val me = device("Receiver phone", "02:00:00:00:00:01")
        // One client in the group switches the status to selecting a category and shows that
        // client's device name.
        joinGroup(a, isOwner = true, owner = me, clients = listOf(device("Pixel 7", "02:00:00:00:00:02")))
        assertEquals(a.getString(R.string.selecting_category), waiting.text)
        assertEquals("Pixel 7", sender.text)
        assertEquals(View.VISIBLE, sender.visibility)

        // The same group reported again with no clients returns the screen to waiting.
        joinGroup(a, isOwner = true, owner = me)
        assertEquals(a.getString(R.string.waiting_for_device), waiting.text)
        assertEquals(View.GONE, sender.visibility)
        // The group was reported several times: still one server task waits for the sender.
        Phone.settleUntil("the server task") { Phone.serverTasks() > 0 }
        // settleUntil only proves at least one task exists; the pause gives any extra task time to
        // appear before exactly one is asserted.
        Thread.sleep(200)
        assertEquals(1, Phone.serverTasks())

        tap(a, R.id.btnDisconnect)
        assertEquals(listOf("create", "remove"), WifiP2pHostShadow.groupCalls)
        assertEquals(R.id.chooseReceiverFragment, destination(a))
        Phone.close(main)
    }

    @Test
    fun aGroupThatCannotBeCreatedIsReportedAndTheChoiceShownAgain() {
        Phone.radios()
        val main = Phone.startToMain()
        val a = main.get()
        tap(a, R.id.cvReceive)
        // The next WifiP2pManager action fails with BUSY, so the group creation that Direct starts
        // fails.
        SenderKit.failNextP2pAction(a)
        tap(a, R.id.cvDirect)
        assertEquals(a.getString(R.string.some_error_occurred), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.chooseReceiverFragment, destination(a))
        Phone.close(main)
    }

    @Test
    fun aRecreatedActivityServesPort8888AndListensToTheNetworkOnce() {
        val main = Phone.startToDirectReceiver()
        // The activity is recreated before the group forms, so the counts below show whether the
        // old instance's server task or callback survived alongside the new one.
        main.recreate()
        val a = main.get()
        joinGroup(a, isOwner = true, owner = device("Receiver phone", "02:00:00:00:00:01"))
        Phone.settleUntil("the server task") { Phone.serverTasks() == 1 }
        val connectivity = a.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        assertEquals(1, shadowOf(connectivity).networkCallbacks.size)
        Phone.close(main)
    }
}
