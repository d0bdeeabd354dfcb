package pear.to.pear.test.last.p2plasttest.receiver

import android.os.Environment
import android.view.View
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.WifiDirect
import pear.to.pear.test.last.p2plasttest.WifiDirect.device
import pear.to.pear.test.last.p2plasttest.AppHost.destination
import pear.to.pear.test.last.p2plasttest.AppHost.tap
import pear.to.pear.test.last.p2plasttest.sender.PickedFiles
import pear.to.pear.test.last.p2plasttest.sender.SenderKit
import java.io.File
import kotlin.random.Random

/**
 * Two phones in one process: the receiver's MainActivity is started first and holds port 8888;
 * the sender's MainActivity cannot bind it too (its ServerSocket stays null, as the code allows),
 * which a sender never needs. The sender is driven through its own screens, so its files go out
 * through TransferDataAsyncTask as SenderFragment and FunnelFragment start it, and come in through
 * the receiver's FileServerAsyncTask.
 */
@RunWith(RobolectricTestRunner::class)
class EndToEndTest {
    /**
     * Holds the sender's gallery files for this test only.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun pickedFilesArriveByteIdenticalCategoryByCategory() {
        // The receiver is started first so that it binds port 8888 before the sender's activity
        // tries to.
        val receiverApp = Phone.startToDirectReceiver()
        val receiver = receiverApp.get()
        val senderApp = Phone.startToMain()
        val sender = senderApp.get()

        val owner = device("Receiver phone", "02:00:00:00:00:01")
        // The receiver owns the group with the sender as its client; the sender then joins the
        // same owner.
        WifiDirect.joinGroup(receiver, isOwner = true, owner = owner, clients = listOf(device("Sender phone", "02:00:00:00:00:02")), broadcast = false)
        WifiDirect.joinGroup(sender, isOwner = false, owner = owner)

        // The sender's gallery, as the document picker hands it back.
        val gallery = PickedFiles.register(folder.root)
        // Sizes cover a large file, a 1-byte file and one over a megabyte. The seed Random(i)
        // makes each file's bytes reproducible.
        val picked = listOf("beach.jpg" to 300_000, "dog.png" to 1, "trip.mp4" to 1_234_567).mapIndexed { i, (name, size) ->
            name to Random(i).nextBytes(size)
        }
        tap(sender, R.id.cvSend)
        tap(sender, R.id.btnDiscover)
        SenderKit.pick(sender, *picked.map { (name, bytes) -> gallery.add(name, bytes) }.toTypedArray())
        Phone.settleUntil("the send screen") { destination(sender) == R.id.fragment_sender }

        // The first Transfer moves the sender to the funnel and the receiver to its result screen,
        // with no results shown yet.
        tap(sender, R.id.btnTransfer)
        Phone.settleTasks()
        assertEquals(R.id.fragment_funnel, destination(sender))
        assertEquals(R.id.fragment_result_receiver, destination(receiver))
        assertEquals(View.GONE, receiver.findViewById<View>(R.id.cvResults)!!.visibility)

        // The second Transfer sends the rest, after which the receiver shows its results.
        tap(sender, R.id.btnTransfer)
        Phone.settleTasks()
        assertEquals(R.id.fragment_result_send, destination(sender))
        assertEquals(View.VISIBLE, receiver.findViewById<View>(R.id.cvResults)!!.visibility)
        picked.forEach { (name, bytes) ->
            val received = File(Environment.getExternalStorageDirectory(), "DCIM/${receiver.packageName}/$name")
            assertArrayEquals(name, bytes, received.readBytes())
        }
        Phone.close(senderApp, receiverApp)
    }
}
