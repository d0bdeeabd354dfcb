/*
 * Feeds the receiver through TestSender, which writes the sender's format to port 8888. Each
 * connection carries a header (count, close flag, first flag, the selected categories, names,
 * sizes) followed by each file's bytes. The tests check several things: the files under
 * DCIM/<package>, the progress dialog, and the category cards and icons. They also cover the
 * failure paths: the close flag, the receiver's own cancel, a broken link, a short file and a name
 * that leaves the folder. Steps share the screen and group state, so their order matters.
 */
package pear.to.pear.test.last.p2plasttest.receiver

import androidx.fragment.app.DialogFragment
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pear.to.pear.test.last.p2plasttest.AppHost
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.WifiDirect
import pear.to.pear.test.last.p2plasttest.WifiDirect.device
import pear.to.pear.test.last.p2plasttest.WifiP2pHostShadow
import pear.to.pear.test.last.p2plasttest.AppHost.destination
import pear.to.pear.test.last.p2plasttest.receiver.Phone.settleUntil
import pear.to.pear.test.last.p2plasttest.AppHost.tap
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class ReceiveTest {
    /** The direct receiver, and the sender joins: this phone owns the group. */
    private fun waitingReceiver(): ActivityController<MainActivity> = Phone.startToDirectReceiver().also {
        // Reports the group with this phone as owner and one client, as a sender's join would.
        WifiDirect.joinGroup(
            it.get(), isOwner = true, owner = device("Receiver", "02:00:00:00:00:01"),
            clients = listOf(device("Sender", "02:00:00:00:00:02"))
        )
    }

    private fun received(a: MainActivity, name: String) =
        File(Environment.getExternalStorageDirectory(), "DCIM/${a.packageName}/$name")

    /**
     * Reads the resource id the view's drawable was created from, so icons are compared by
     * resource.
     */
    private fun icon(a: MainActivity, id: Int) =
        shadowOf(a.findViewById<ImageView>(id)!!.drawable).createdFromResId

    /** The progress the receiver's dialog shows, null while it is not shown. */
    private fun progress(a: MainActivity) = a.supportFragmentManager.findFragmentByTag("receiver_progress_dialog")
        ?.view?.findViewById<TextView>(R.id.tvProgress)?.text?.toString()

    private fun dialogTap(a: MainActivity, id: Int) {
        // single fails when no dialog or more than one is shown, so each call expects exactly one
        // open dialog.
        val dialog = AppHost.screen(a).childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.requireView().findViewById<View>(id)!!.performClick()
        AppHost.settle(100)
    }

    private fun visibility(a: MainActivity, id: Int) = a.findViewById<View>(id)!!.visibility

    @Test
    fun receivesEachCategoryIntoDcimWithProgressThenShowsTheResult() {
        val main = waitingReceiver()
        val a = main.get()
        val photo1 = Random(1).nextBytes(20_000)
        val photo2 = Random(2).nextBytes(7_000)
        val clip = Random(3).nextBytes(50_000)
        // Category flags follow the cards' order checked below (pictures, videos, audio, files),
        // so pictures and videos are selected.
        val both = listOf(true, true, false, false)

        val pictures = TestSender()
        pictures.header(true, both, listOf("one.jpg", "two.png"), listOf(20_000L, 7_000L))
        // Only 5,000 of photo1's 20,000 bytes: no file is complete, so progress reads 0/2 while
        // the result screen is already shown.
        pictures.bytes(photo1.copyOf(5_000))
        settleUntil("the progress 0/2") { progress(a) == "0/2" }
        assertEquals(R.id.fragment_result_receiver, destination(a))
        // The remaining 15,000 bytes of photo1 plus 3,000 of photo2 complete one file, so progress
        // reads 1/2.
        pictures.bytes(photo1.copyOfRange(5_000, 20_000) + photo2.copyOf(3_000))
        settleUntil("the progress 1/2") { progress(a) == "1/2" }
        pictures.bytes(photo2.copyOfRange(3_000, 7_000))
        pictures.finish()
        assertArrayEquals(photo1, received(a, "one.jpg").readBytes())
        assertArrayEquals(photo2, received(a, "two.png").readBytes())
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE),
            listOf(R.id.cvPictures, R.id.cvVideos, R.id.cvAudio, R.id.cvFiles).map { visibility(a, it) })
        // Pictures have arrived and videos are still pending, so results stay hidden until every
        // selected category is in.
        assertEquals(R.drawable.ic_check_orange, icon(a, R.id.ivPictures))
        assertEquals(R.drawable.ic_ellipse_orange, icon(a, R.id.ivVideos))
        assertEquals(View.GONE, visibility(a, R.id.cvResults))

        val videos = TestSender()
        // A later batch has isFirst false and lists only the videos.
        videos.header(false, both, listOf("clip.mp4"), listOf(50_000L))
        videos.bytes(clip)
        videos.finish()
        assertEquals(View.VISIBLE, visibility(a, R.id.cvResults))
        assertArrayEquals(clip, received(a, "clip.mp4").readBytes())
        assertEquals(R.drawable.ic_check_orange, icon(a, R.id.ivVideos))
        // Completing all categories also starts the store page for this package.
        assertEquals("market://details?id=${a.packageName}", shadowOf(a).nextStartedActivity.dataString)
        tap(a, R.id.btnOk)
        assertEquals(R.id.fragment_main, destination(a))
        Phone.close(main)
    }

    @Test
    fun closeFlagCancelBrokenLinkAndBadNames() {
        val main = waitingReceiver()
        val a = main.get()
        TestSender().apply {
            // Pictures and files are selected but only the pictures batch is sent.
            header(true, listOf(true, false, false, true), listOf("pic.jpg"), listOf(2L))
            bytes(byteArrayOf(1, 2))
            finish()
        }
        assertEquals(R.id.fragment_result_receiver, destination(a))

        // The sender cancels: the receiver goes back.
        TestSender().apply { closeFlag(); finish() }
        assertEquals(R.id.directReceiverFragment, destination(a))

        // The next transfer's result screen waits for its files, then shows what is pending.
        val next = TestSender()
        // 2,000 bytes are announced but only 1,000 are sent at first, yet the result screen
        // already opens.
        next.header(true, listOf(false, true, true, false), listOf("clip.mp4"), listOf(2_000L))
        next.bytes(ByteArray(1_000))
        settleUntil("the result screen") { destination(a) == R.id.fragment_result_receiver }
        assertEquals(View.GONE, visibility(a, R.id.cvResults))
        next.bytes(ByteArray(1_000))
        next.finish()
        // Audio is still pending, so results stay hidden even though videos are done.
        assertEquals(View.GONE, visibility(a, R.id.cvResults))
        assertEquals(R.drawable.ic_check_orange, icon(a, R.id.ivVideos))
        assertEquals(R.drawable.ic_ellipse_orange, icon(a, R.id.ivAudios))

        // The receiver cancels while files are pending: asked first, then the group goes.
        tap(a, R.id.btnOk)
        dialogTap(a, R.id.btnNo)
        assertEquals(R.id.fragment_result_receiver, destination(a))
        tap(a, R.id.cvHome)
        dialogTap(a, R.id.btnYes)
        assertEquals(R.id.fragment_main, destination(a))
        assertEquals(listOf("create", "remove"), WifiP2pHostShadow.groupCalls)

        // The link breaks in the middle of a file: the cut file is dropped and no later one is read.
        val broken = TestSender()
        broken.header(true, listOf(true, false, false, false), listOf("cut.jpg", "after.jpg"), listOf(10_000L, 5L))
        broken.bytes(ByteArray(100))
        // Waiting until the file exists makes the reset happen in the middle of cut.jpg, after 100
        // of its 10,000 bytes.
        settleUntil("the file to start") { received(a, "cut.jpg").exists() }
        broken.breakLink()
        settleUntil("the main screen") { destination(a) == R.id.fragment_main && ShadowToast.shownToastCount() > 0 }
        assertEquals("Transfer data failed", ShadowToast.getTextOfLatestToast())
        // Lets the failed task end before checking that the partial file was deleted.
        Phone.settleTasks()
        assertFalse(received(a, "cut.jpg").exists())
        assertFalse(received(a, "after.jpg").exists())

        // The sender hangs up before a file's announced size: the same failure, not a result.
        TestSender().apply {
            // 10 bytes are announced and 4 are sent before the output shuts, and this counts as
            // the second failure toast.
            header(true, listOf(true, false, false, false), listOf("short.jpg"), listOf(10L))
            bytes(ByteArray(4))
            finish()
        }
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(received(a, "short.jpg").exists())

        // A name that leaves the folder is refused: nothing is written outside it.
        TestSender().apply {
            // The name points two folders up.
            header(true, listOf(false, false, false, true), listOf("../../escape.txt"), listOf(3L))
            bytes(byteArrayOf(1, 2, 3))
            finish()
        }
        assertFalse(File(Environment.getExternalStorageDirectory(), "escape.txt").exists())
        assertFalse(received(a, "escape.txt").exists())
        // A refused batch is no received one.
        assertEquals(emptyList<Boolean>(), a.viewModel.receiverFiles.value)
        Phone.close(main)
    }
}
