/*
 * Receives a batch of files from one connecting client on a background thread and writes them
 * under the app's folder in the DCIM directory of external storage. doInBackground runs
 * recieveData. recieveData accepts the client and reads a header through an ObjectInputStream that
 * resolves only a fixed set of classes. It then copies each file's raw bytes from that same
 * stream, one file after another. Progress is published each time the whole percentage of a file
 * changes, and onProgressUpdate refreshes the dialog. The background thread sets isBroken and
 * isClose, and onPostExecute reads them to choose what to post to the MainActivity view model;
 * onPostExecute and onCancelled both close the client and then call the callback.
 */
package pear.to.pear.test.last.p2plasttest.asynctask

import android.os.AsyncTask
import android.os.Environment
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.net.ServerSocket
import java.net.Socket

import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.interfaces.RecreateAsyncTaskCallback
import pear.to.pear.test.last.p2plasttest.model.CustomObject
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.ui.dialog.TransferProgressDialog

class FileServerAsyncTask(
        private val context: FragmentActivity,
        socket: ServerSocket,
        callback: RecreateAsyncTaskCallback
) : AsyncTask<Void, CustomObject, Void>() {
    /**
     * Set once showing the dialog has been requested, so later files in the same batch do not show
     * it again.
     */
    private var isShowingDialog: Boolean = false
    /**
     * Set on any failure; recieveData then stops showing the dialog and onPostExecute posts no
     * results.
     */
    private var isBroken: Boolean = false
    private var serverSocket: ServerSocket
    private var referenceCallback: RecreateAsyncTaskCallback
    private var client: Socket? = null
    private var file: File? = null
    /**
     * Announced size of the current file, used as the divisor for percentages, while fileSize
     * counts down the bytes still to read.
     */
    private var fileSizeOriginal: Long? = null
    private var fileSize = 0L
    private var itemsCount = 0
    private var itemsReceive = 0
    private var filesCategories: ArrayList<Boolean>? = null
    private var filesCategoriesId: ArrayList<Int>? = null
    /**
     * Taken from the header's first boolean; true means the sender closed the transfer and no
     * files follow.
     */
    private var isClose = false
    private var isFirst = false
    private lateinit var progressDialog: TransferProgressDialog

    private companion object {
        /**
         * resolveClass accepts only these class names and throws InvalidClassException for any
         * other. The outer catch in recieveData handles that and marks the task broken.
         */
        val SENT_CLASSES = setOf("java.util.ArrayList", "java.lang.Boolean", "java.lang.String", "java.lang.Long", "java.lang.Number")
    }

    init {
        serverSocket = socket
        referenceCallback = callback
    }

    private fun recieveData() {
        val buf = ByteArray(8192)
        var ois: ObjectInputStream
        var i: Int
        try {
            Log.d("Reciever", "Server Listening")
            Log.d("Reciever Address", serverSocket.localSocketAddress.toString())
            Log.d("Reciever Port", serverSocket.localPort.toString())
            // Blocks until a client connects, so cancellation can only be noticed after this
            // returns.
            client = serverSocket.accept() //Server is waiting for the client here, if needed
            Log.d("Reciever", "Server Connected")
            if (isCancelled) {
                return
            }
            // Only the lists of flags, names and sizes that the sender writes are read.
            ois = object : ObjectInputStream(client?.getInputStream()) {
                override fun resolveClass(desc: ObjectStreamClass): Class<*> =
                    if (desc.name in SENT_CLASSES) super.resolveClass(desc) else throw InvalidClassException(desc.name)
            }
            // Reads must follow the sender's write order: int count, close flag, first flag, then
            // the category, name and size lists.
            val count = ois.readInt()
            itemsCount = count
            isClose = ois.readBoolean()
            if (isClose) {
                (context as MainActivity).viewModel.transferClosedFromClient.postValue(true)
                return
            }
            isFirst = ois.readBoolean()
            filesCategories = ois.readObject() as ArrayList<Boolean>
            // 2 for every category present in the transfer, 0 otherwise
            val filesIds = arrayListOf<Int>()
            filesCategories!!.forEach {
                if (it) {
                    filesIds.add(2)
                } else {
                    filesIds.add(0)
                }
            }
            // The first present category is marked with 1
            if (filesIds[0] != 2) {
                if (filesIds[1] != 2) {
                    if (filesIds[2] != 2) {
                        if (filesIds[3] == 2) {
                            filesIds[3] = 1
                        }
                    } else {
                        filesIds[2] = 1
                    }
                } else {
                    filesIds[1] = 1
                }
            } else {
                filesIds[0] = 1
            }
            filesCategoriesId = filesIds
            val incomingFilesName = ois.readObject() as ArrayList<String>
            val incomingFilesSize = ois.readObject() as ArrayList<Long>
            var bytesRead = 0
            i = 0
            while (i < count) {
                val fileName = incomingFilesName[i]
                fileSize = incomingFilesSize[i]
                fileSizeOriginal = incomingFilesSize[i]
                // isInsideDirectory compares the folder against the name joined to it, so a name
                // that climbs out of the folder throws before any file is created.
                val baseDir = File(
                        Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DCIM + "/" + context.packageName
                )
                val dirs = File(
                        Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DCIM + "/" + context.packageName + "/" + fileName
                )
                if (!isInsideDirectory(baseDir, dirs)) {
                    throw java.io.IOException("Invalid file name: $fileName")
                }
                file = dirs
                Log.d("Reciever", file!!.path)
                val dirsToCreate = dirs.parentFile
                if (!dirsToCreate.exists()) {
                    dirsToCreate.mkdirs()
                }
                // An existing file with the same name is deleted and created again empty, so its
                // old content is replaced.
                if (dirs.exists()) {
                    dirs.delete()
                }
                if (dirs.createNewFile()) Log.d("Reciever", "File Created") else Log.d(
                        "Reciever",
                        "File Not Created"
                )

                try {
                    if (!isBroken) {
                        (context as MainActivity).viewModel.showResultReceiverDialog.postValue(true)
                        try {
                            // Shows the dialog only when no fragment with this tag is attached. An
                            // IllegalStateException from show is logged and the transfer goes on
                            // without the dialog.
                            if (context.supportFragmentManager.findFragmentByTag("receiver_progress_dialog") == null &&
                                    !progressDialog.isAdded && !progressDialog.isVisible){
                                if (!isShowingDialog) {
                                    Log.e("EBATKOPAT5","IVAN PIDOR")
                                    progressDialog.show(context.supportFragmentManager, "receiver_progress_dialog")
                                }
                                isShowingDialog = true
                            }
                        } catch (exception: IllegalStateException) {
                            Log.e("EBATKOPAT3", exception.message.toString())
                        }
                    }
                } catch (throwable: Throwable) {
                    Log.e("EBATKOPAT4", throwable.message.toString())
                }

                val fos = FileOutputStream(file)
                val progress = CustomObject()
                progress.name = fileName
                progress.dataIncrement = 0L
                progress.totalProgress = 0L

                try {
                    // Files lie back to back in one stream, so each read asks for at most the
                    // bytes left in this file. With 10000 bytes left it reads up to 8192, then up
                    // to 1808, and never takes bytes of the next file.
                    while (fileSize > 0 && ois.read(
                                    buf,
                                    0,
                                    Math.min(buf.size.toLong(), fileSize).toInt()
                            ).also {
                                bytesRead = it
                            } != -1
                    ) {
                        fos.write(buf, 0, bytesRead)
                        fos.flush()
                        fileSize -= bytesRead.toLong()
                        progress.dataIncrement = bytesRead.toLong()
                        // Publishes only when the integer percentage changes. For a 100000-byte
                        // file, totals of 8192 and 16384 give 8 and 16, so that step is published.
                        // The same progress object is passed each time.
                        if (((progress.totalProgress * 100) / fileSizeOriginal!!).toInt() == (((progress.totalProgress + progress.dataIncrement) * 100) / fileSizeOriginal!!).toInt()) {
                            progress.totalProgress += progress.dataIncrement
                        } else {
                            progress.totalProgress += progress.dataIncrement
                            publishProgress(progress)
                            // Cancellation is checked only right after a publish.
                            if (isCancelled) {
                                fos.close()
                                ois.close()
                                return
                            }
                        }
                    }
                    // The stream ended before the file's announced size: the sender is gone.
                    if (fileSize > 0) throw IOException("Connection lost")
                    Log.d("Reciever", "Writing Data Final   -$bytesRead")
                } catch (e: Exception) {
                    Log.d("Reciever", "oops")
                    Log.e("EBATKOPAT2", e.message.toString())
                    (context as MainActivity).runOnUiThread {
                        isBroken = true
                        try {
                            progressDialog.dismiss()
                        } catch (throwable: Throwable) {
                        }
                        context.navController().navigate(R.id.fragment_main)
                        Toast.makeText(context, "Transfer data failed", Toast.LENGTH_LONG).show()
                    }
                    e.printStackTrace()
                    // The rest of the stream is lost too: the cut file is dropped and no later file is read.
                    fos.close()
                    file!!.delete()
                    return
                }
                fos.flush()
                fos.close()
                // itemsReceive counts files written in full and is what the dialog shows.
                itemsReceive += 1
                i += 1
            }
            ois.close()
        } catch (e: Exception) {
            // Reached for accept failures, a bad header or a rejected class, and for invalid
            // names. Files already written are kept.
            isBroken = true
            Log.e("EBATKOPAT", e.message.toString())
            e.printStackTrace()
        }
    }

    /**
     * Canonical paths resolve ".." and links before the check. The separator added to the base
     * path means the base itself and siblings such as "<base>x" fail. Example: base /a/b and
     * target /a/b/../c give /a/c, which is rejected.
     */
    private fun isInsideDirectory(baseDir: File, target: File): Boolean {
        val basePath = baseDir.canonicalPath
        val targetPath = target.canonicalPath
        return targetPath.startsWith(basePath + File.separator)
    }

    protected override fun doInBackground(vararg params: Void): Void? {
        recieveData()
        return null
    }


    /**
     * Runs on the UI thread before doInBackground, so progressDialog is set before recieveData may
     * show it.
     */
    override fun onPreExecute() {
        super.onPreExecute()
        progressDialog = TransferProgressDialog(itemsCount, 0)
    }

    /**
     * Shows completed files over the total, not the byte progress carried in values.
     */
    override fun onProgressUpdate(vararg values: CustomObject?) {
        super.onProgressUpdate(*values)
        if (::progressDialog.isInitialized) {
            progressDialog.updateTextReceiver(itemsReceive, itemsCount)
        }
    }

    /**
     * Runs on the UI thread after recieveData returns, except when the task was cancelled.
     */
    override fun onPostExecute(aVoid: Void?) {
        super.onPostExecute(aVoid)
        Log.d("Reciever", "onPostExecute")
        (context as MainActivity).apply {
            // A closed transfer clears the received lists and the activity's pending transfer
            // data.
            if (isClose) {
                viewModel.receiverFiles.postValue(arrayListOf())
                viewModel.receiverFilesIds.postValue(arrayListOf())
                clearFunnelData()
                clearDataToTransfer()
            } else {
                if (!isBroken) {
                    // With no ids yet, this batch's ids are posted. Otherwise the first entry
                    // equal to 2 becomes 1 and the list is posted again, so [0, 2, 2, 0] becomes
                    // [0, 1, 2, 0].
                    val currentIds = viewModel.receiverFilesIds.value
                    if (currentIds.isNullOrEmpty()) {
                        viewModel.receiverFilesIds.postValue(filesCategoriesId)
                    } else {
                        when {
                            currentIds[0] == 2 && currentIds[0] != 0 -> {
                                currentIds[0] = 1
                            }
                            currentIds[1] == 2 && currentIds[1] != 0 -> {
                                currentIds[1] = 1
                            }
                            currentIds[2] == 2 && currentIds[2] != 0 -> {
                                currentIds[2] = 1
                            }
                            currentIds[3] == 2 && currentIds[3] != 0 -> {
                                currentIds[3] = 1
                            }
                        }
                        viewModel.receiverFilesIds.postValue(currentIds)
                    }
                    viewModel.receiverFiles.postValue(filesCategories)
                }
            }
        }
        try {
            progressDialog.dismiss()
        } catch (e: IllegalStateException) {
            Log.e("EBATKOPAT6", "sadasd")
        }
        // The callback runs only if closing the client throws nothing, and an exception from
        // either is logged.
        try {
            client!!.close()
            referenceCallback.call()
        } catch (e: Exception) {
            Log.e("EBATKOPAT7", "sadasd")
            e.printStackTrace()
        }
    }

    /**
     * Runs instead of onPostExecute after cancel. It posts nothing to the view model; it closes
     * the client, calls the callback and dismisses the dialog.
     */
    override fun onCancelled() {
        super.onCancelled()
        Log.d("Reciever", "Transfer Cancelled")
        try {
            client!!.close()
            referenceCallback.call()
        } catch (e: Exception) {
            Log.e("EBATKOPAT9", "sadasd")
            e.printStackTrace()
        }
        try {
            progressDialog.dismiss()
        } catch (e: Throwable) {
            Log.e("EBATKOPAT8", "sadasd")
        }
    }

}
