package pear.to.pear.test.last.p2plasttest.sender

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.net.wifi.p2p.WifiP2pManager
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWifiP2pManager
import pear.to.pear.test.last.p2plasttest.AppHost
import pear.to.pear.test.last.p2plasttest.FakeBillingClient
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.WifiDirect
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.SharedPreferencesUtils
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.RandomAccessFile
import java.net.BindException
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * The files a document picker hands back: content URIs that carry a name, a size, a MIME type and, as MediaStore's do,
 * the file's path (_data). Files live in [dir]. Their content is read through Robolectric's content resolver (its
 * ParcelFileDescriptor cannot be closed on this JDK); reading the file named in [gate] waits for the latch.
 */
class PickedFiles : ContentProvider() {
    /**
     * Set by register before any file is added.
     */
    lateinit var dir: File
    /**
     * Read on the reading thread and set by the test, hence volatile.
     */
    @Volatile var gate: Pair<String, CountDownLatch>? = null

    fun add(name: String, bytes: ByteArray): Uri = File(dir, name).let { it.writeBytes(bytes); uri(name) }

    /** A file of [length] bytes that takes no room on disk (sparse). */
    fun addSparse(name: String, length: Long): Uri = RandomAccessFile(File(dir, name), "rw").use { it.setLength(length); uri(name) }

    private fun uri(name: String): Uri = Uri.parse("content://$AUTHORITY/$name").also { uri ->
        shadowOf(context!!.contentResolver).registerInputStreamSupplier(uri) {
            // A gated read waits for the latch, but for no more than 60 s; the await's result is
            // ignored, so after a timeout the read goes on.
            gate?.let { (gated, latch) -> if (gated == name) latch.await(60, TimeUnit.SECONDS) }
            File(dir, name).inputStream()
        }
    }

    /**
     * The URI's last segment is the file name inside [dir].
     */
    private fun file(uri: Uri) = File(dir, uri.lastPathSegment!!)

    override fun onCreate() = true
    override fun getType(uri: Uri) = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file(uri).extension)

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val file = file(uri)
        // Without a projection, the name, size and path columns are returned.
        val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.MediaColumns.DATA)
        return MatrixCursor(columns).apply {
            addRow(columns.map {
                when (it) {
                    OpenableColumns.DISPLAY_NAME -> file.name
                    OpenableColumns.SIZE -> file.length()
                    MediaStore.MediaColumns.DATA -> file.path
                    else -> null
                }
            })
        }
    }

    /**
     * Read-only: nothing is inserted, deleted or updated.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        const val AUTHORITY = "pear.to.pear.test.last.p2plasttest.test.picked"

        /**
         * Attaches the provider to AUTHORITY; [dir] must be set before add is called.
         */
        fun register(dir: File): PickedFiles =
            Robolectric.setupContentProvider(PickedFiles::class.java, AUTHORITY).also { it.dir = dir }
    }
}

/** One connection as the receiver reads it (FileServerAsyncTask's order): header, then each file's bytes by its size. */
data class Batch(
    val count: Int,
    val isClose: Boolean,
    val isFirst: Boolean,
    val categories: List<Boolean>,
    val names: List<String>,
    val sizes: List<Long>,
    val bytes: List<ByteArray>
)

/** The receiver's side on port 8888: reads every connection into [next]; a close batch is read to its end too. */
class ProtocolServer(private val socket: ServerSocket) : AutoCloseable {
    /**
     * Holds a Batch for each connection read, or the exception that ended it.
     */
    private val received = LinkedBlockingQueue<Any>()

    init {
        thread(isDaemon = true) {
            while (true) {
                // accept throws once the socket is closed, which ends the thread.
                val client = try { socket.accept() } catch (e: IOException) { return@thread }
                try {
                    client.use {
                        val input = ObjectInputStream(it.getInputStream())
                        val count = input.readInt()
                        val isClose = input.readBoolean()
                        val isFirst = input.readBoolean()
                        @Suppress("UNCHECKED_CAST") val categories = input.readObject() as ArrayList<Boolean>
                        @Suppress("UNCHECKED_CAST") val names = input.readObject() as ArrayList<String>
                        @Suppress("UNCHECKED_CAST") val sizes = input.readObject() as ArrayList<Long>
                        // Each file is read fully by its announced size, in the order of the
                        // sizes.
                        val bytes = sizes.map { size -> ByteArray(size.toInt()).also { b -> input.readFully(b) } }
                        received.add(Batch(count, isClose, isFirst, categories, names, sizes, bytes))
                    }
                } catch (e: Exception) {
                    // A broken connection is queued too, so next() reports it instead of timing
                    // out.
                    received.add(e)
                }
            }
        }
    }

    /**
     * Waits up to 60 s for the next connection's result.
     */
    fun next(): Batch = when (val item = received.poll(60, TimeUnit.SECONDS)) {
        null -> throw AssertionError("no connection reached port 8888")
        is Batch -> item
        else -> throw AssertionError("the batch did not follow the protocol", item as Throwable)
    }

    fun nothingReceived() = received.isEmpty()

    override fun close() = socket.close()
}

object SenderKit {

    /**
     * Main screen of a user who has seen the tutorial and granted the app's permissions; [pro] through billing, which
     * offers the paywalls' products. A non-pro user passes the offer paywall first (its close appears after 8 s).
     */
    fun startOnMain(pro: Boolean): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        SharedPreferencesUtils.putValue(app, "TUTORIAL_SHOWED", true)
        // Grants location, nearby-devices, media and storage permissions together, so no
        // permission request interrupts the flow.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.NEARBY_WIFI_DEVICES,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )
        val activity = AppHost.main()
        FakeBillingClient.install(
            activity,
            products = listOf("sub_switch_new_offer_month_trial", "sub_switch_new_limit_week_trial").map { FakeBillingClient.product(it, 4_990_000) },
            owned = if (pro) listOf(FakeBillingClient.purchase("sub_switch_new_offer_month_trial")) else emptyList()
        )
        AppHost.settle(5500)
        AppHost.tap(activity, R.id.btnStart)
        // The paywall's close button appears after 8 s, so 9.5 s are waited before tapping it.
        if (!pro) {
            AppHost.settle(9500)
            AppHost.tap(activity, R.id.ivClose)
        }
        AppHost.settle(5500)
        assertEquals(R.id.fragment_main, AppHost.destination(activity))
        return activity
    }

    /**
     * Fails after 60 s, for the slower transfer steps.
     */
    fun settleUntil(what: String, done: () -> Boolean) = AppHost.settleUntil(what, 60_000, done)

    private fun p2p(activity: MainActivity): ShadowWifiP2pManager = Shadow.extract(activity.wifiP2pManager)

    /**
     * Only the next Wi-Fi Direct action fails, with BUSY.
     */
    fun failNextP2pAction(activity: MainActivity) = p2p(activity).setNextActionFailure(WifiP2pManager.BUSY)

    /** Wi-Fi Direct reports a formed group with the receiver [ownerName] as owner at 127.0.0.1 and this phone as client. */
    fun groupFormedAsClient(activity: MainActivity, ownerName: String) =
        WifiDirect.joinGroup(activity, isOwner = false, owner = WifiDirect.device(ownerName))

    /** Main screen → Send → Find device, already connected as client: the choose-files screen. */
    fun toChooseFiles(activity: MainActivity) {
        // The group is formed before Send, so finding a device lands directly on the choose-files
        // screen.
        groupFormedAsClient(activity, "Receiver phone")
        AppHost.tap(activity, R.id.cvSend)
        AppHost.tap(activity, R.id.btnDiscover)
        assertEquals(R.id.chooseFilesSenderFragment, AppHost.destination(activity))
    }

    /** Taps Choose files, and the system picker (request code 69) returns [uris]. */
    fun pick(activity: MainActivity, vararg uris: Uri) {
        AppHost.tap(activity, R.id.btnChooseFiles)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.intent.action)
        assertEquals(69, started.requestCode)
        // The first URI creates the ClipData and the rest are added as items; at least one URI is
        // required.
        val clip = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        AppHost.settle(100)
    }

    /** Port 8888 for the test's receiver: the server socket MainActivity opened, or (held elsewhere a while) a new one. */
    fun port8888(activity: MainActivity): ServerSocket {
        // Reads MainActivity's private serverSocket field; it is null when the port could not be
        // bound.
        val field = MainActivity::class.java.getDeclaredField("serverSocket").apply { isAccessible = true }
        (field.get(activity) as ServerSocket?)?.let { return it }
        val end = System.currentTimeMillis() + 120_000
        // Retries every 500 ms for up to 120 s while another socket still holds the port; after
        // that the BindException is thrown.
        while (true) {
            try {
                return ServerSocket(8888)
            } catch (e: BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(500)
            }
        }
    }
}
