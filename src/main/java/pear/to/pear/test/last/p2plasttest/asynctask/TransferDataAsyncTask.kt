/*
 * Sends a batch of user-picked content URIs to a receiver over one TCP connection as a single
 * AsyncTask run, then moves the UI on according to which content category was sent. onPreExecute
 * creates and shows the progress dialog, doInBackground runs sendData, onProgressUpdate advances
 * the dialog once per finished file, and onPostExecute navigates and trims the shared funnel list
 * in MainViewModel. sendData writes a fixed header followed by the raw bytes of every file on one
 * ObjectOutputStream. The isBroken flag links the two threads: the failure handler sets it on the
 * UI thread, and onPostExecute reads it to choose between normal navigation and clearing the whole
 * funnel.
 */
package pear.to.pear.test.last.p2plasttest.asynctask

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import java.io.InputStream
import java.io.ObjectOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ad.ApplovinInterstitialAd
import pear.to.pear.test.last.p2plasttest.model.FunnelInfo
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.ui.dialog.TransferProgressDialog
import pear.to.pear.test.last.p2plasttest.ui.fragment.sender.funnel.FunnelFragmentDirections
import pear.to.pear.test.last.p2plasttest.ui.fragment.sender.funnel.SenderFragmentDirections
import pear.to.pear.test.last.p2plasttest.utils.Utils
import pear.to.pear.test.last.p2plasttest.viewmodel.MainViewModel

/**
 * currentDataTransfer is a category number from 1 to 4 that selects the analytics event, the
 * navigation target and how much of the funnel list is kept. isLast chooses between the result
 * screen and another funnel round. isClose, isFirst and infoList are only forwarded in the header.
 * uris, fileNames and filesLength are read by the same index, so they need to line up.
 */
class TransferDataAsyncTask(
    private val isClose: Boolean,
    private val isFirst: Boolean,
    private val infoList: ArrayList<Boolean>?,
    private val isLast: Boolean,
    private val viewModel: MainViewModel,
    private val currentDataTransfer: Int,
    private val context: FragmentActivity,
    private val uris: ArrayList<Uri>?,
    private val filesLength: ArrayList<Long>?,
    private val fileNames: ArrayList<String>?,
    private val serverAddress: InetAddress?
) : AsyncTask<Void?, String?, Void?>() {
    /**
     * Assigned in onPreExecute, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressDialog: TransferProgressDialog
    /**
     * Written only inside the failure block that runs on the UI thread, and read by onPostExecute,
     * which also runs there.
     */
    private var isBroken = false

    /**
     * The receiver has to read in exactly this order: file count, isClose, isFirst, infoList,
     * fileNames, filesLength, then every file's bytes joined with no separators. The count is
     * written only when uris is non-null, so a null list makes the stream start with the booleans
     * instead.
     */
    private fun sendData(context: Context?, uris: java.util.ArrayList<Uri>?) {
        // A single 8 KB buffer is reused for every chunk of every file.
        val buf = ByteArray(8192)
        Log.d("Data Transfer", "Transfer Starter")
        val socket = Socket()
        var inputStream: InputStream? = null
        try {
            /**
             * Bind to an ephemeral local port, then connect
             * to the receiver on port 8888.
             */
            socket.bind(null)
            Log.d("Client Address", socket.localSocketAddress.toString())
            // Without a timeout argument, connect blocks until it succeeds or the system reports a
            // failure, and that failure lands in the catch block.
            socket.connect(InetSocketAddress(serverAddress, 8888))
            Log.d("Client", "Client Connected 8888")
            val outputStream = socket.getOutputStream()
            // Creating the stream writes its header at once. Later raw write calls go out as block
            // data mixed in between the object records.
            val objectOutputStream = ObjectOutputStream(outputStream)
            val cr: ContentResolver = context!!.getContentResolver()
            if (uris != null) {
                objectOutputStream.writeInt(uris.size)
            }
            objectOutputStream.writeBoolean(isClose)
            objectOutputStream.writeBoolean(isFirst)
            // A null list is written as a null reference, so the receiver has to accept null here.
            objectOutputStream.writeObject(
                infoList
            )
            objectOutputStream.writeObject(fileNames)
            objectOutputStream.flush()
            // The lengths are sent before any content because the files arrive back to back, and
            // the receiver can only split them using these sizes.
            objectOutputStream.writeObject(filesLength)
            objectOutputStream.flush()
            if (uris != null) {
                for (i in uris.indices) {
                    val uri = uris[i]
                    // openInputStream can return null. The !! on the next read then throws, which
                    // goes down the same failure path as a network error.
                    inputStream = cr.openInputStream(uri!!)
                    var len: Int
                    while (true) {
                        // read returns up to 8192 bytes, or -1 at end of file. For example, a
                        // 20000-byte file arrives as chunks of 8192, 8192 and 3616.
                        len = inputStream!!.read(buf)
                        if (len == -1) break
                        objectOutputStream.write(buf, 0, len)
                        objectOutputStream.flush()
                    }
                    inputStream!!.close()
                    // Fires once per completed file. The name passed along is ignored by
                    // onProgressUpdate.
                    publishProgress(fileNames?.get(i))
                    // After the loop breaks, len is always -1, so this logs -1.
                    Log.d("TRANSFER", "Writing Data Final   -" + len)
                }
            }
            objectOutputStream.close()
            socket.close()
        } catch (e: Exception) {
            Log.d("Data Transfer", e.toString())
            e.printStackTrace()
            (context as MainActivity).runOnUiThread {
                isBroken = true

                progressDialog.dismiss()
                context.navController().navigate(R.id.fragment_main)
                Toast.makeText(context, "Transfer data failed", Toast.LENGTH_LONG).show()
            }
            Log.e("sadasdas2", e.toString())
            Log.e("sadasdas2", e.message.toString())
        } finally {
            // Closing here covers every failure, before or after connect, and the file being read.
            if (!socket.isClosed()) {
                try {
                    inputStream?.close()
                    socket.close()
                } catch (e: Exception) {
                    Log.e("sadasdas", e.toString())
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Each call moves the sender count forward by exactly one, whatever values holds.
     */
    override fun onProgressUpdate(vararg values: String?) {
        super.onProgressUpdate(*values)
        progressDialog.updateTextSender(1)
    }

    override fun onPreExecute() {
        super.onPreExecute()
        // The dialog total comes from the URI count, which is null when uris is null.
        progressDialog = TransferProgressDialog(uris?.size, currentDataTransfer)
        progressDialog.show(context.supportFragmentManager, null)
    }

    override fun onCancelled() {
        super.onCancelled()
    }

    /**
     * Runs on a worker thread. Every result is signalled through isBroken and the dialog, never
     * through the return value.
     */
    override fun doInBackground(vararg params: Void?): Void? {
        sendData(context, uris)
        return null
    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        Log.d("Sender", "Finished!")
        if (!isBroken) {
            try {
                // Failures here are swallowed, so navigation still happens even if the dialog is
                // already gone.
                progressDialog.dismiss()
            } catch (e: Throwable) {
            }
            // A value outside 1 to 4 matches no branch. It skips analytics and navigation but
            // still trims the funnel and may show the ad.
            when (currentDataTransfer) {
                1 -> {
                    Utils.firebaseEventSend(
                        context,
                        "switch_sen_file_type_checked_p",
                        (context as MainActivity).application
                    )
                    // Category 1 always navigates with Sender actions and does not check the
                    // current destination, unlike categories 2 to 4, which can start from either
                    // the sender or the funnel screen.
                    if (isLast) {
                        context.navController()
                            .navigate(SenderFragmentDirections.actionSenderFragmentToResultSend())
                    } else {
                        context.navController()
                            .navigate(
                                SenderFragmentDirections.actionSenderFragmentToFunnelFragment(
                                    1
                                )
                            )
                    }
                }

                2 -> {
                    Utils.firebaseEventSend(
                        context,
                        "switch_sen_file_type_checked_v",
                        (context as MainActivity).application
                    )
                    if (isLast) {
                        if (context.navController().currentDestination?.id == R.id.fragment_sender) {
                            context.navController()
                                .navigate(SenderFragmentDirections.actionSenderFragmentToResultSend())
                        } else {
                            context.navController()
                                .navigate(FunnelFragmentDirections.actionFunnelFragmentToResultSend())
                        }

                    } else {
                        if (context.navController().currentDestination?.id == R.id.fragment_sender) {
                            context.navController()
                                .navigate(
                                    SenderFragmentDirections.actionSenderFragmentToFunnelFragment(
                                        2
                                    )
                                )
                        } else {
                            // When not on the sender screen, this re-enters the funnel screen with
                            // the next category argument.
                            context.navController()
                                .navigate(FunnelFragmentDirections.actionRecreateFunnelFragment(2))
                        }

                    }
                }

                3 -> {
                    Utils.firebaseEventSend(
                        context,
                        "switch_sen_file_type_checked_a",
                        (context as MainActivity).application
                    )

                    if (isLast) {
                        if (context.navController().currentDestination?.id == R.id.fragment_sender) {
                            context.navController()
                                .navigate(SenderFragmentDirections.actionSenderFragmentToResultSend())
                        } else {
                            context.navController()
                                .navigate(FunnelFragmentDirections.actionFunnelFragmentToResultSend())
                        }
                    } else {
                        if (context.navController().currentDestination?.id == R.id.fragment_sender) {
                            context.navController()
                                .navigate(
                                    SenderFragmentDirections.actionSenderFragmentToFunnelFragment(
                                        3
                                    )
                                )
                        } else {
                            context.navController()
                                .navigate(FunnelFragmentDirections.actionRecreateFunnelFragment(3))
                        }
                    }
                }

                4 -> {
                    Utils.firebaseEventSend(
                        context,
                        "switch_sen_file_type_checked_f",
                        (context as MainActivity).application
                    )
                    if (isLast) {

                        if (context.navController().currentDestination?.id == R.id.fragment_sender) {
                            context.navController()
                                .navigate(SenderFragmentDirections.actionSenderFragmentToResultSend())
                        } else {
                            context.navController()
                                .navigate(FunnelFragmentDirections.actionFunnelFragmentToResultSend())

                        }
                    } else {
                        // In category 4, both isLast branches end on the result screen. Here it
                        // goes through raw action ids instead of generated directions.
                        if (context.navController().currentDestination?.id == R.id.fragment_sender) {
                            context.navController()
                                .navigate(R.id.action_senderFragment_to_resultSend)
                        } else {
                            context.navController()
                                .navigate(R.id.action_funnelFragment_to_resultSend)

                        }
                    }
                }
            }

            // Drops the category just sent, and all earlier ones, from the shared funnel.
            this.deleteInfoFromFunnelData()

            // isPro().value can be null. The ad is shown only when it is explicitly false.
            if ((context as MainActivity).billingHelper.isPro().value == false) {
                ApplovinInterstitialAd.show(context)
            }
        } else {
            // On failure, every category list is emptied, not just the current one.
            val info = FunnelInfo(ArrayList(), ArrayList(), ArrayList(), ArrayList())
            viewModel.funnelList.postValue(info)
        }
    }


    init {
        if (serverAddress != null) {
            Log.d(" DEBUG::::   ", serverAddress.hostAddress)
        }
    }

    /**
     * Keeps only the categories that come after the one just sent. For example,
     * currentDataTransfer 2 keeps audios and files and empties the first list and videos, while 4
     * empties everything. Categories 1 to 3 need funnelList.value to be non-null, or the !!
     * throws.
     */
    private fun deleteInfoFromFunnelData() {
        var info: FunnelInfo = FunnelInfo(arrayListOf(),
            arrayListOf(), arrayListOf(), arrayListOf())
        when (currentDataTransfer) {
            1 -> {
                info = FunnelInfo(arrayListOf(),
                    viewModel.funnelList.value!!.videos, viewModel.funnelList.value!!.audios, viewModel.funnelList.value!!.files)
            }

            2 -> {
                info = FunnelInfo(arrayListOf(),
                    arrayListOf(), viewModel.funnelList.value!!.audios, viewModel.funnelList.value!!.files)
            }

            3 -> {
                info = FunnelInfo(arrayListOf(),
                    arrayListOf(), arrayListOf(), viewModel.funnelList.value!!.files)
            }

            4 -> {
                info = FunnelInfo(arrayListOf(),
                    arrayListOf(), arrayListOf(), arrayListOf())
            }
        }
         // postValue hands the update to the main thread, so observers see it after this call
         // returns.
         viewModel.funnelList.postValue(info)

    }
}
