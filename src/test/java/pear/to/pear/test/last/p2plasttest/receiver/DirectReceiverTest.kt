package pear.to.pear.test.last.p2plasttest.receiver

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.WifiDirect.device
import pear.to.pear.test.last.p2plasttest.WifiDirect.joinGroup
import pear.to.pear.test.last.p2plasttest.WifiP2pHostShadow
import pear.to.pear.test.last.p2plasttest.AppHost.destination
import pear.to.pear.test.last.p2plasttest.AppHost.tap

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
        joinGroup(a, isOwner = true, owner = me, clients = listOf(device("Pixel 7", "02:00:00:00:00:02")))
        assertEquals(a.getString(R.string.selecting_category), waiting.text)
        assertEquals("Pixel 7", sender.text)
        assertEquals(View.VISIBLE, sender.visibility)

        joinGroup(a, isOwner = true, owner = me)
        assertEquals(a.getString(R.string.waiting_for_device), waiting.text)
        assertEquals(View.GONE, sender.visibility)

        tap(a, R.id.btnDisconnect)
        assertEquals(listOf("create", "remove"), WifiP2pHostShadow.groupCalls)
        assertEquals(R.id.chooseReceiverFragment, destination(a))
        Phone.close(main)
    }
}
