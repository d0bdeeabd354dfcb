package pear.to.pear.test.last.p2plasttest.receiver

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.ProviderInfo
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.receiver.Phone.destination
import pear.to.pear.test.last.p2plasttest.receiver.Phone.device
import pear.to.pear.test.last.p2plasttest.receiver.Phone.tap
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
    @Test
    fun pickedFilesArriveByteIdenticalCategoryByCategory() {
        Phone.radios()
        val receiverApp = Phone.startToMain()
        val receiver = receiverApp.get()
        tap(receiver, R.id.cvReceive)
        tap(receiver, R.id.cvDirect)
        val senderApp = Phone.startToMain()
        val sender = senderApp.get()

        val owner = device("Receiver phone", "02:00:00:00:00:01")
        Phone.joinGroup(receiver, isOwner = true, owner = owner, clients = listOf(device("Sender phone", "02:00:00:00:00:02")), broadcast = false)
        Phone.joinGroup(sender, isOwner = false, owner = owner)

        // The sender's gallery, shared through the app's FileProvider as a picker would share it.
        Robolectric.buildContentProvider(FileProvider::class.java).create(ProviderInfo().apply {
            authority = "${sender.packageName}.provider"
            grantUriPermissions = true
        })
        val picked = listOf("beach.jpg" to 300_000, "dog.png" to 1, "trip.mp4" to 1_234_567).mapIndexed { i, (name, size) ->
            File(Environment.getExternalStorageDirectory(), "Download/$name").apply {
                parentFile!!.mkdirs()
                writeBytes(Random(i).nextBytes(size))
            }
        }
        val uris = picked.map { FileProvider.getUriForFile(sender, "${sender.packageName}.provider", it) }
        tap(sender, R.id.cvSend)
        tap(sender, R.id.btnDiscover)
        tap(sender, R.id.btnChooseFiles)
        val picker = shadowOf(sender).nextStartedActivityForResult
        val clip = ClipData.newRawUri("", uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(sender).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        Phone.settleUntil("the send screen") { destination(sender) == R.id.fragment_sender }

        tap(sender, R.id.btnTransfer)
        Phone.settleTasks()
        assertEquals(R.id.fragment_funnel, destination(sender))
        assertEquals(R.id.fragment_result_receiver, destination(receiver))
        assertEquals(View.GONE, receiver.findViewById<View>(R.id.cvResults)!!.visibility)

        tap(sender, R.id.btnTransfer)
        Phone.settleTasks()
        assertEquals(R.id.fragment_result_send, destination(sender))
        assertEquals(View.VISIBLE, receiver.findViewById<View>(R.id.cvResults)!!.visibility)
        picked.forEach {
            val received = File(Environment.getExternalStorageDirectory(), "DCIM/${receiver.packageName}/${it.name}")
            assertArrayEquals(it.name, it.readBytes(), received.readBytes())
        }
        Phone.close(senderApp, receiverApp)
    }
}
