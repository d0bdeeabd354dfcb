/*
 * Drives the sender side of the app under Robolectric: preparing Wi-Fi Direct, picking a receiver,
 * choosing files and sending them to a test receiver. Each test starts an activity through
 * SenderKit, moves it with taps and AppHost.settle, then reads the navigation destination, the
 * dialogs shown, view texts or what the socket received. Transfer tests go through sending, which
 * hands the body an activity on the choose-files screen, a ProtocolServer on the port from
 * port8888 and a PickedFiles gallery in the temporary folder. The server is closed when the body
 * returns.
 */
package pear.to.pear.test.last.p2plasttest.sender

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.net.wifi.p2p.WifiP2pManager
import android.text.format.Formatter
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pear.to.pear.test.last.p2plasttest.AppHost
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.WifiDirect
import pear.to.pear.test.last.p2plasttest.WifiP2pHostShadow
import pear.to.pear.test.last.p2plasttest.AppHost.tap
import pear.to.pear.test.last.p2plasttest.AppHost.destination
import pear.to.pear.test.last.p2plasttest.AppHost.screen
import pear.to.pear.test.last.p2plasttest.sender.SenderKit.settleUntil
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.ui.dialog.CancelSendingFilesDialog
import pear.to.pear.test.last.p2plasttest.ui.dialog.ConnectionCanceledDialog
import pear.to.pear.test.last.p2plasttest.ui.dialog.NoLocationConnectionDialog
import pear.to.pear.test.last.p2plasttest.ui.dialog.NoNetworkConnectionDialog
import pear.to.pear.test.last.p2plasttest.ui.dialog.TransferProgressDialog
import pear.to.pear.test.last.p2plasttest.ui.dialog.WaitForConnectionDialog
import pear.to.pear.test.last.p2plasttest.ui.fragment.sender.ResultSenderFragment
import pear.to.pear.test.last.p2plasttest.ui.fragment.sender.funnel.FunnelFragment
import java.util.concurrent.CountDownLatch
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class SenderTest {
    /**
     * JUnit creates the folder before each test and deletes it after, so gallery files never carry
     * over between tests.
     */
    @get:Rule val folder = TemporaryFolder()

    /**
     * True only when a child fragment of type T holds a dialog that is currently showing; a dialog
     * that is added but dismissed, or not yet shown, gives false.
     */
    private inline fun <reified T : DialogFragment> shown(fragment: Fragment) =
        fragment.childFragmentManager.fragments.filterIsInstance<T>().any { it.dialog?.isShowing == true }

    /**
     * The !! fails the test when the current screen has no view with this id.
     */
    private fun text(activity: MainActivity, id: Int) = screen(activity).requireView().findViewById<TextView>(id)!!.text.toString()

    /**
     * Size labels are compared against this locale-dependent short form rather than fixed strings,
     * so the tests hold in any locale.
     */
    private fun size(activity: MainActivity, bytes: Int) = Formatter.formatShortFileSize(activity, bytes.toLong())

    /**
     * The text of the progress counter in the TransferProgressDialog hosted by the activity, or
     * null when there is no such dialog or view; tests expect null once a transfer has ended.
     */
    private fun progress(activity: MainActivity) = activity.supportFragmentManager.fragments
        .filterIsInstance<TransferProgressDialog>().firstOrNull()?.view?.findViewById<TextView>(R.id.tvProgress)?.text?.toString()

    /** The funnel page on screen, by its funnel_id (0: none). */
    private fun funnelPage(activity: MainActivity) =
        (screen(activity) as? FunnelFragment)?.takeIf { it.isResumed }?.requireArguments()?.getInt("funnel_id") ?: 0

    @Test
    fun prepareChecksWifiAndLocationThenFindsTheReceiver() {
        // The first cvSend tap opens the prepare screen and the second shares the store link.
        // Discovery is then blocked, first by Wi-Fi being off and then by location being off, and
        // it passes only when both are on.
        val activity = SenderKit.startOnMain(pro = true)
        tap(activity, R.id.cvSend)
        assertEquals(R.id.fragment_prepare_sender, destination(activity))

        tap(activity, R.id.cvSend) // share link
        // The share goes out wrapped in a chooser, so the SEND intent is read from the chooser's
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=${activity.packageName}"))

        val wifi = activity.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val location = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With Wi-Fi off, only the no-network dialog may appear; location must not be reported as
        // the reason.
        @Suppress("DEPRECATION") wifi.isWifiEnabled = false
        tap(activity, R.id.btnDiscover)
        assertTrue(shown<NoNetworkConnectionDialog>(screen(activity)))
        assertFalse(shown<NoLocationConnectionDialog>(screen(activity)))

        @Suppress("DEPRECATION") wifi.isWifiEnabled = true
        // With Wi-Fi back on, location is the only failing check, and the screen has to stay on
        // prepare.
        shadowOf(location).setLocationEnabled(false)
        tap(activity, R.id.btnDiscover)
        assertTrue(shown<NoLocationConnectionDialog>(screen(activity)))
        assertEquals(R.id.fragment_prepare_sender, destination(activity))

        shadowOf(location).setLocationEnabled(true)
        tap(activity, R.id.btnDiscover)
        assertEquals(R.id.peerListFragment, destination(activity))

        // Back on the prepare screen, a group already formed as client makes discovery skip the
        // peer list and go straight to choosing files.
        tap(activity, R.id.cvBack)
        SenderKit.groupFormedAsClient(activity, "Receiver phone")
        tap(activity, R.id.btnDiscover)
        assertEquals(R.id.chooseFilesSenderFragment, destination(activity))
    }

    @Test
    fun peerListConnectsToTheTappedReceiver() {
        val activity = SenderKit.startOnMain(pro = true)
        tap(activity, R.id.cvSend)
        tap(activity, R.id.btnDiscover)
        assertEquals(R.id.peerListFragment, destination(activity))

        // Sets the peers the Wi-Fi Direct shadow reports and broadcasts the change, then settles
        // so the list can redraw.
        WifiP2pHostShadow.peers = listOf(WifiDirect.device("Pixel receiver"))
        activity.sendBroadcast(Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION))
        AppHost.settle(100)
        val list = activity.findViewById<RecyclerView>(R.id.peerListView)!!
        assertEquals(1, list.childCount)
        assertEquals("Pixel receiver", list.getChildAt(0).findViewById<TextView>(R.id.tvDeviceName)!!.text.toString())

        // The first tap on the row is made to fail, so a ConnectionCanceledDialog must show; a
        // second tap on the same row then gets through and waits for the group.
        SenderKit.failNextP2pAction(activity)
        list.getChildAt(0).performClick()
        AppHost.settle(100)
        assertTrue(shown<ConnectionCanceledDialog>(screen(activity)))

        list.getChildAt(0).performClick()
        AppHost.settle(100)
        assertTrue(shown<WaitForConnectionDialog>(screen(activity)))
        // settleUntil keeps settling until the condition holds and names the reason; here the
        // adapter is empty once connect() has succeeded.
        settleUntil("connect() to succeed: the list is emptied while the group forms") { list.adapter!!.itemCount == 0 }

        SenderKit.groupFormedAsClient(activity, "Pixel receiver")
        assertEquals(R.id.chooseFilesSenderFragment, destination(activity))
        assertEquals("Pixel receiver", text(activity, R.id.tvConnectedTo))
        // The peer list is left: its scans stop.
        val scans = WifiP2pHostShadow.discoveries
        // The discovery count is read before a 20-second settle, so any scan still scheduled would
        // raise it.
        AppHost.settle(20_000)
        assertEquals(scans, WifiP2pHostShadow.discoveries)
    }

    @Test
    fun pickedFilesAreSortedIntoCategoriesWithSizes() {
        val activity = SenderKit.startOnMain(pro = true)
        SenderKit.toChooseFiles(activity)
        // The pick sums to photo.jpg 3,000 + screen.png 5,000 = 8,000 bytes of pictures, 12,000 of
        // video, 2,000 of files and none of audio: 22,000 bytes in 4 files.
        val picked = PickedFiles.register(folder.root)
        SenderKit.pick(
            activity,
            picked.add("photo.jpg", ByteArray(3_000)), picked.add("clip.mp4", ByteArray(12_000)),
            picked.add("screen.png", ByteArray(5_000)), picked.add("notes.pdf", ByteArray(2_000))
        )
        assertEquals(R.id.fragment_sender, destination(activity))
        assertEquals(size(activity, 8_000), text(activity, R.id.tvPicturesSize))
        assertEquals(size(activity, 12_000), text(activity, R.id.tvVideosSize))
        // A category with no files shows an empty size, not zero, and its radio button stays
        // unchecked.
        assertEquals("", text(activity, R.id.tvAudioSize))
        assertEquals(size(activity, 2_000), text(activity, R.id.tvFilesSize))
        // Checked states in the order pictures, videos, audio, files.
        assertEquals(listOf(true, true, false, true), listOf(R.id.rbPictures, R.id.rbVideos, R.id.rbAudios, R.id.rbFiles)
            .map { activity.findViewById<CompoundButton>(it)!!.isChecked })
        assertEquals(size(activity, 22_000), text(activity, R.id.total_files_size))
        assertEquals("4", text(activity, R.id.tvTotalFilesSelected))
    }

    /** A connected sender on the choose-files screen, the test's receiver on port 8888, and the gallery to pick from. */
    private fun sending(pro: Boolean, test: (MainActivity, ProtocolServer, PickedFiles) -> Unit) {
        val activity = SenderKit.startOnMain(pro)
        SenderKit.toChooseFiles(activity)
        // use closes the server after the body, even when an assertion inside it fails.
        ProtocolServer(SenderKit.port8888(activity)).use { server -> test(activity, server, PickedFiles.register(folder.root)) }
    }

    @Test
    fun transferSendsEachCategoryOverTheSocketThenShowsTheResult() {
        sending(pro = true) { activity, server, picked ->
            val content = listOf("photo.jpg" to 30_000, "screen.png" to 9_000, "clip.mp4" to 70_000, "song.mp3" to 40_000, "notes.pdf" to 5_000)
                .associate { (name, length) -> name to Random.nextBytes(length) }
            // screen.png is gated on a latch that is released only after the dialog shows 1/2, so
            // the count cannot move past that value before it is read.
            val secondFileSent = CountDownLatch(1)
            picked.gate = "screen.png" to secondFileSent
            SenderKit.pick(activity, *content.map { (name, bytes) -> picked.add(name, bytes) }.toTypedArray())

            tap(activity, R.id.btnTransfer)
            settleUntil("the dialog counting the first picture") { progress(activity) == "1/2" }
            secondFileSent.countDown()
            // The first batch holds both pictures; funnel pages 1 to 3 each need a btnTransfer tap
            // to send the next category. That gives four batches: pictures, videos, audio, files.
            val batches = mutableListOf(server.next())
            for (page in 1..3) {
                settleUntil("funnel page $page") { funnelPage(activity) == page }
                tap(activity, R.id.btnTransfer)
                batches.add(server.next())
            }
            settleUntil("the result screen") { (screen(activity) as? ResultSenderFragment)?.isResumed == true }

            assertEquals(
                listOf(listOf("photo.jpg", "screen.png"), listOf("clip.mp4"), listOf("song.mp3"), listOf("notes.pdf")),
                batches.map { it.names })
            // Only the first batch carries the first flag.
            assertEquals(listOf(true, false, false, false), batches.map { it.isFirst })
            batches.forEach { batch ->
                assertEquals(batch.names.size, batch.count)
                assertFalse(batch.isClose)
                // Every batch reports all four categories as selected, whatever files it carries.
                assertEquals(listOf(true, true, true, true), batch.categories)
                // Sizes and bytes are checked file by file, in send order, against the random
                // content.
                assertEquals(batch.names.map { content[it]!!.size.toLong() }, batch.sizes)
                batch.names.forEachIndexed { i, name -> assertArrayEquals(name, content[name], batch.bytes[i]) }
            }
            // The result totals are pictures 30,000 + 9,000 = 39,000, videos 70,000, audio 40,000
            // and files 5,000.
            assertEquals(size(activity, 39_000), text(activity, R.id.tvPicturesSize))
            assertEquals(size(activity, 70_000), text(activity, R.id.tvVideosSize))
            assertEquals(size(activity, 40_000), text(activity, R.id.tvAudioSize))
            assertEquals(size(activity, 5_000), text(activity, R.id.tvFilesSize))
            assertEquals(null, progress(activity))
            // Home and OK tapped together: one way back to the main screen.
            val result = screen(activity).requireView()
            result.findViewById<View>(R.id.cvHome)!!.performClick()
            result.findViewById<View>(R.id.btnOk)!!.performClick()
            AppHost.settle(100)
            assertEquals(R.id.fragment_main, destination(activity))
        }
    }

    @Test
    fun nonProUserAboveOneGigabyteGetsTheLimitOfferInsteadOfSending() {
        // addSparse adds a 1,200,000,000-byte movie, which together with the photo puts the pick
        // above one gigabyte.
        sending(pro = false) { activity, server, picked ->
            SenderKit.pick(activity, picked.addSparse("movie.mp4", 1_200_000_000L), picked.add("photo.jpg", ByteArray(1_000)))
            tap(activity, R.id.btnTransfer)
            assertEquals(R.id.subLongFragment, destination(activity))
            assertEquals(4, activity.navController().currentBackStackEntry!!.arguments!!.getInt("flowType"))

            AppHost.settle(4500)
            tap(activity, R.id.ivClose) // declined: back on the review, then on to the main screen
            assertEquals(R.id.fragment_main, destination(activity))
            // Real time is let pass so that any stray send would have reached the server before
            // nothingReceived checks it.
            Thread.sleep(500)
            assertTrue(server.nothingReceived())
        }
    }

    @Test
    fun cancelInTheFunnelSendsTheCloseFlag() {
        sending(pro = true) { activity, server, picked ->
            SenderKit.pick(activity, picked.add("photo.jpg", ByteArray(2_000)), picked.add("clip.mp4", ByteArray(3_000)),
                picked.add("song.mp3", ByteArray(4_000)))
            tap(activity, R.id.btnTransfer)
            // The first batch, the photo, goes out normally before the funnel opens on page 1.
            assertFalse(server.next().isClose)
            settleUntil("funnel page 1") { funnelPage(activity) == 1 }

            // Going back in the funnel asks for confirmation. Answering yes must send one more
            // batch, flagged close, naming clip.mp4, the file of the page being left.
            tap(activity, R.id.cvBack)
            // single() fails the test if there is no such dialog or more than one.
            val dialog = screen(activity).childFragmentManager.fragments.filterIsInstance<CancelSendingFilesDialog>().single()
            dialog.requireView().findViewById<View>(R.id.btnYes)!!.performClick()
            val close = server.next()
            assertTrue(close.isClose)
            assertEquals(listOf("clip.mp4"), close.names)
        }
    }

    @Test
    fun failedConnectionShowsTransferFailedAndReturnsToMain() {
        val activity = SenderKit.startOnMain(pro = true)
        SenderKit.toChooseFiles(activity)
        val picked = PickedFiles.register(folder.root)
        SenderKit.pick(activity, picked.add("photo.jpg", ByteArray(1_000)))
        // With the port closed, nothing listens, so the send must fail: it toasts "Transfer data
        // failed" and returns to main with no progress dialog left.
        SenderKit.port8888(activity).close() // no receiver listens
        tap(activity, R.id.btnTransfer)
        settleUntil("the main screen") { destination(activity) == R.id.fragment_main }
        assertEquals("Transfer data failed", ShadowToast.getTextOfLatestToast())
        assertEquals(null, progress(activity))
    }
}
