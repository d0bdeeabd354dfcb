/*
 * Sends the user's chosen photos, audio, videos, contacts, apps and files to the Wi-Fi Direct
 * group owner over one TCP socket, and records the outcome in the view model's state flows. The
 * sender first polls for the group owner's address. It then writes a serialized summary list, and
 * for each category a filtered model object followed by that category's payload. It ends with a
 * finish marker. Progress, receiving state and the finished state are shared with the view model
 * through its mutable values, and the finally block decides success only if no failure was
 * recorded first.
 */
package pear.to.pear.test.last.p2plasttest.ui.transferprocess

import android.net.wifi.p2p.WifiP2pManager
import java.io.File
import java.io.ObjectOutputStream
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.delay
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.domain.datatransfer.apps.getFileFromUri
import pear.to.pear.test.last.p2plasttest.domain.datatransfer.apps.sendFilesToReceiver
import pear.to.pear.test.last.p2plasttest.domain.datatransfer.apps.toTransferModel
import pear.to.pear.test.last.p2plasttest.domain.datatransfer.audio.toTransferModel
import pear.to.pear.test.last.p2plasttest.domain.datatransfer.files.toTransferModel
import pear.to.pear.test.last.p2plasttest.domain.datatransfer.photo.toTransferModel
import pear.to.pear.test.last.p2plasttest.domain.datatransfer.video.toTransferModel
import pear.to.pear.test.last.p2plasttest.domain.models.FinishedGracefullyIndicator
import pear.to.pear.test.last.p2plasttest.domain.models.FinishedState
import pear.to.pear.test.last.p2plasttest.utils.addLog

/**
 * Runs as the client side after a Wi-Fi Direct connection; the receiver must read the categories
 * in the same order they are written here: photos, audio, videos, contacts, apps, files.
 */
internal suspend fun TransferProcessViewModel.connectOnSuccess(
    manager: WifiP2pManager,
    channel: WifiP2pManager.Channel
) {
    // The summary list is stored before connecting, so the same value is the first object sent on
    // the stream.
    _transferInfoList.value = createTransferInfoList()
    var address: String? = null
    var numberOfAttempts = 0
    // Polls at most 10 times, sleeping 1000 ms after each attempt that still has no address, so
    // the wait is bounded at about ten seconds.
    while (numberOfAttempts < 10 && address == null) {
        // The address is assigned inside the callback, and the null check below reads whatever
        // value it holds at that moment.
        manager.requestConnectionInfo(channel) { info ->
            address = info?.groupOwnerAddress?.hostAddress
        }
        if (address == null) {
            numberOfAttempts++
            delay(1000)
        }
    }

    // A null address skips the whole transfer and only logs the failure through the elvis branch
    // at the end.
    address?.let {
        addLog("Group owner IP address: $address")
        try {
            // Any socket and stream left over from an earlier run are closed and cleared before a
            // fresh socket is created.
            socket?.close()
            socket = null
            socket = Socket()
            objectOutputStream?.close()
            objectOutputStream = null

            // `use` closes the socket when the block ends, whether it completes or throws.
            socket.use { clientSocket ->
                clientSocket?.bind(null)
                // Connects to port 8888 on the group owner, giving up after 30000 ms. A refused or
                // timed-out connection surfaces in the catch below.
                clientSocket?.connect(InetSocketAddress(it, 8888), 30000)
                // The object stream is assigned to the shared property so that a later call can
                // close it.
                objectOutputStream = ObjectOutputStream(clientSocket?.getOutputStream())

                // Every write below goes through this one stream, so objects and raw ints
                // interleave in a fixed order the reader must mirror.
                objectOutputStream.use { outputStream ->
                    outputStream?.writeObject(_transferInfoList.value)
                    // For photos, the receiving state is updated even when nothing is chosen, but
                    // the model object is written only when chosenCount is positive.
                    photoState.value?.let {
                        updateReceivingState(R.string.images)
                        if (it.chosenCount > 0) {
                            outputStream?.writeObject(
                                it.copy(
                                    photoList = it.photoList
                                        .filter { photoModel -> photoModel.isChosen }
                                ).toTransferModel()
                            )
                        }
                        // Items are streamed in list order, skipping unchosen ones. Progress goes
                        // up by one per chosen item, even when its stream could not be opened.
                        it.photoList.forEach { chosen ->
                            if (chosen.isChosen) {
                                // Each chunk is written as its length followed by the bytes; a 0 length ends the item,
                                // and is written alone when the item cannot be opened.
                                context.contentResolver.openInputStream(chosen.uri)?.use { inputStream ->
                                    val buffer = ByteArray(1024)
                                    var bytesRead: Int
                                    // Example: a 2500-byte image is usually written as 1024, its
                                    // bytes, 1024, its bytes, 452, its bytes, then 0. The sizes
                                    // depend on what each read returns.
                                    while (inputStream.read(buffer).also { numBytes ->
                                            bytesRead = numBytes
                                        } != -1) {
                                        outputStream?.writeInt(bytesRead)
                                        outputStream?.write(buffer, 0, bytesRead)
                                    }
                                    outputStream?.writeInt(0)
                                    outputStream?.flush()
                                } ?: outputStream?.writeInt(0)
                                _transferProgress.value = transferProgress.value.plus(1)
                                addLog("Photo sent successfully: ${chosen.name}")
                            }
                        }
                        // A -1 written after the last photo ends the photo section. The audio,
                        // video and file sections below write no such marker.
                        outputStream?.writeInt(-1)
                        addLog("Finished sending all photos")
                    }
                    // Audio, video and file sections write their model only when sizeOfChosen is
                    // positive, then stream each chosen item with the same length-prefixed chunks
                    // and 0 terminator as photos.
                    audioState.value?.let {
                        if (it.sizeOfChosen > 0) {
                            updateReceivingState(R.string.audio)
                            outputStream?.writeObject(
                                it.copy(
                                    audioList = it.audioList
                                        .filter { audioModel -> audioModel.isChosen }
                                ).toTransferModel()
                            )
                        }
                        it.audioList.forEach { chosen ->
                            if (chosen.isChosen) {
                                context.contentResolver.openInputStream(chosen.uri)?.use { inputStream ->
                                    val buffer = ByteArray(1024)
                                    var bytesRead: Int
                                    while (inputStream.read(buffer).also { numBytes ->
                                            bytesRead = numBytes
                                        } != -1) {
                                        outputStream?.writeInt(bytesRead)
                                        outputStream?.write(buffer, 0, bytesRead)
                                    }
                                    outputStream?.writeInt(0)
                                    outputStream?.flush()
                                } ?: outputStream?.writeInt(0)
                                _transferProgress.value = transferProgress.value.plus(1)
                                addLog("Audio sent successfully: ${chosen.name}")
                            }
                        }
                        addLog("Finished sending all audios")
                    }
                    videoState.value?.let {
                        if (it.sizeOfChosen > 0) {
                            updateReceivingState(R.string.videos)
                            outputStream?.writeObject(
                                it.copy(
                                    videoList = it.videoList
                                        .filter { videoModel -> videoModel.isChosen }
                                ).toTransferModel()
                            )
                        }
                        it.videoList.forEach { chosen ->
                            if (chosen.isChosen) {
                                context.contentResolver.openInputStream(chosen.uri)?.use { inputStream ->
                                    val buffer = ByteArray(1024)
                                    var bytesRead: Int
                                    while (inputStream.read(buffer).also { numBytes ->
                                            bytesRead = numBytes
                                        } != -1) {
                                        outputStream?.writeInt(bytesRead)
                                        outputStream?.write(buffer, 0, bytesRead)
                                    }
                                    outputStream?.writeInt(0)
                                    outputStream?.flush()
                                } ?: outputStream?.writeInt(0)
                                _transferProgress.value = transferProgress.value.plus(1)
                                addLog("Video sent successfully: ${chosen.name}")
                            }
                        }
                        addLog("Finished sending all videos")
                    }
                    // Contacts carry no byte payload. The filtered state object itself is
                    // serialized, without a transfer-model conversion.
                    contactsState.value?.let {
                        // An index of 0 or more means at least one contact is chosen. With none
                        // chosen, nothing is written and progress is unchanged.
                        if (it.contactList.indexOfFirst { chosen -> chosen.isChosen } >= 0) {
                            updateReceivingState(R.string.contacts)
                            outputStream?.writeObject(
                                it.copy(
                                    contactList = it.contactList
                                        .filter { contactsModel -> contactsModel.isChosen }
                                )
                            )
                            // Progress advances by the number of chosen contacts at once. For
                            // example, 3 chosen contacts add 3.
                            _transferProgress.value =
                                transferProgress.value.plus(it.contactList.count { chosen -> chosen.isChosen })
                        }
                    }
                    // Apps are sent in two steps: the filtered model object is flushed first, then
                    // the app files go through sendFilesToReceiver.
                    appsState.value?.let {
                        if (it.chosenCount > 0) {
                            updateReceivingState(R.string.apps)
                            outputStream?.writeObject(
                                it.copy(
                                    appList = it.appList
                                        .filter { appsModel -> appsModel.isChosen }
                                ).toTransferModel()
                            )
                            outputStream?.flush()
                        }
                        // Chosen apps whose file cannot be obtained are left out of the list,
                        // although the success log below still runs for them.
                        val files: MutableList<File> = mutableListOf()
                        it.appList.forEach { chosen ->
                            if (chosen.isChosen) {
                                getFileFromUri(context, chosen.uri, chosen.appName)?.let { file ->
                                    files.add(file)
                                }
                                addLog("File sent successfully: ${chosen.appName}")
                            }
                        }
                        // sendFilesToReceiver writes to the raw socket, not the object stream, and
                        // runs even when the list is empty.
                        sendFilesToReceiver(files, clientSocket!!)
                        addLog("Finished sending all files")
                    }
                    // The files section uses the same per-item framing as photos but ends without
                    // the -1 marker.
                    fileState.value?.let {
                        if (it.sizeOfChosen > 0) {
                            updateReceivingState(R.string.files)
                            outputStream?.writeObject(
                                it.copy(
                                    fileList = it.fileList
                                        .filter { fileModel -> fileModel.isChosen }
                                ).toTransferModel()
                            )
                        }
                        it.fileList.forEach { chosen ->
                            if (chosen.isChosen) {
                                context.contentResolver.openInputStream(chosen.uri)?.use { inputStream ->
                                    val buffer = ByteArray(1024)
                                    var bytesRead: Int
                                    while (inputStream.read(buffer).also { numBytes ->
                                            bytesRead = numBytes
                                        } != -1) {
                                        outputStream?.writeInt(bytesRead)
                                        outputStream?.write(buffer, 0, bytesRead)
                                    }
                                    outputStream?.writeInt(0)
                                    outputStream?.flush()
                                } ?: outputStream?.writeInt(0)
                                _transferProgress.value = transferProgress.value.plus(1)
                                addLog("File sent successfully: ${chosen.name}")
                            }
                        }
                        addLog("Finished sending all files")
                    }
                    // The finish marker comes after every category and tells the receiver that the
                    // sender reached the end normally.
                    outputStream?.writeObject(FinishedGracefullyIndicator(1))
                }
            }

        } catch (e: Exception) {
            // Any exception during connect or transfer marks the run unsuccessful before the
            // finally block, so finally does not override it.
            unsuccessfulReceivingState()
            _transferFinished.value = FinishedState.UNSUCCESSFULLY
            // Only an exception message containing this text sets the connection-failure flag. Any
            // other exception returns early, and the finally block still runs.
            if (e.message?.contains("failed to connect to /") == true)
                _connectionFailState.value = true
            else
                return

        } finally {
            // The run counts as successful whenever the catch did not mark it unsuccessful.
            // Passing -1 to updateReceivingState then clears the per-category receiving state.
            if (transferFinished.value != FinishedState.UNSUCCESSFULLY) {
                updateReceivingState(-1)
                _transferFinished.value = FinishedState.SUCCESSFULLY
            }
        }
    } ?: addLog("Failed to get group owner IP address after retries")
}
