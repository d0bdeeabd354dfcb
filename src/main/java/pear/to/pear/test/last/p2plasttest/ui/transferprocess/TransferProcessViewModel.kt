/*
 * Keeps the state of a send session and runs the sending itself, for chosen photos, audio, videos,
 * contacts, apps and files, all exposed to the UI as StateFlows. The screens fill the selection
 * flows through the setters, then start one of two send paths. sendFiles hands each chosen item to
 * an injected FileSender. connectViaIp opens a socket to port 8888 and writes a TransferInfoList
 * header, then each category's metadata and its chunked file bytes. Both paths build
 * transferInfoList from the current selections, advance it with updateReceivingState, count sent
 * items in transferProgress and end with transferFinished set to SUCCESSFULLY or UNSUCCESSFULLY.
 */
package pear.to.pear.test.last.p2plasttest.ui.transferprocess

import android.content.Context
import android.net.wifi.WpsInfo
import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pManager
import android.net.wifi.p2p.WifiP2pManager.ActionListener
import android.net.wifi.p2p.WifiP2pManager.Channel
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import java.io.ObjectOutputStream
import java.net.InetSocketAddress
import java.net.Socket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.domain.datatransfer.apps.AppListModel
import pear.to.pear.test.last.p2plasttest.domain.datatransfer.apps.getFileFromUri
import pear.to.pear.test.last.p2plasttest.domain.datatransfer.apps.sendFilesToReceiver
import pear.to.pear.test.last.p2plasttest.domain.datatransfer.apps.toTransferModel as toAppsTransferModel
import pear.to.pear.test.last.p2plasttest.domain.datatransfer.audio.AudioListModel
import pear.to.pear.test.last.p2plasttest.domain.datatransfer.audio.toTransferModel as toAudioTransferModel
import pear.to.pear.test.last.p2plasttest.domain.datatransfer.contacts.ContactListModel
import pear.to.pear.test.last.p2plasttest.domain.datatransfer.files.FileListModel
import pear.to.pear.test.last.p2plasttest.domain.datatransfer.files.toTransferModel as toFilesTransferModel
import pear.to.pear.test.last.p2plasttest.domain.datatransfer.messages.MessageListModel
import pear.to.pear.test.last.p2plasttest.domain.datatransfer.photo.PhotoListModel
import pear.to.pear.test.last.p2plasttest.domain.datatransfer.photo.toTransferModel as toPhotoTransferModel
import pear.to.pear.test.last.p2plasttest.domain.datatransfer.video.VideoListModel
import pear.to.pear.test.last.p2plasttest.domain.datatransfer.video.toTransferModel as toVideoTransferModel
import pear.to.pear.test.last.p2plasttest.domain.models.FinishedGracefullyIndicator
import pear.to.pear.test.last.p2plasttest.domain.models.FinishedState
import pear.to.pear.test.last.p2plasttest.domain.models.ReceivingState
import pear.to.pear.test.last.p2plasttest.domain.models.TransferInfoClass
import pear.to.pear.test.last.p2plasttest.domain.models.TransferInfoList
import pear.to.pear.test.last.p2plasttest.domain.models.TransferTarget
import pear.to.pear.test.last.p2plasttest.domain.models.TypeOfConnectionMethod
import pear.to.pear.test.last.p2plasttest.domain.models.TypeOfTransfer
import pear.to.pear.test.last.p2plasttest.domain.models.TypeOfUser
import pear.to.pear.test.last.p2plasttest.filesender.FileSender
import pear.to.pear.test.last.p2plasttest.utils.addLog
import pear.to.pear.test.last.p2plasttest.utils.getDeviceName

/**
 * Hilt injects the application Context, which is used here only to open content URIs through
 * contentResolver and to resolve app files with getFileFromUri.
 */
@HiltViewModel
class TransferProcessViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * Stays null until setFileSender's coroutine runs. sendFiles dereferences it with !!, so a
     * sender must be set before that call.
     */
    private var fileSender: FileSender? = null

    /**
     * Only setupTypeOfTransfer writes this and only collectors read it. Nothing in this class
     * reads it to choose between sendFiles and connectViaIp.
     */
    private val _typeOfTransferState = MutableStateFlow(TypeOfTransfer.FILE_TRANSFER)
    val typeOfTransferState: StateFlow<TypeOfTransfer> = _typeOfTransferState.asStateFlow()

    private val _typeOfUserState = MutableStateFlow<TypeOfUser?>(null)
    val typeOfUserState: StateFlow<TypeOfUser?> = _typeOfUserState.asStateFlow()

    private val _typeOfConnectionState = MutableStateFlow(TypeOfConnectionMethod.NONE)
    val typeOfConnectionState: StateFlow<TypeOfConnectionMethod> =
        _typeOfConnectionState.asStateFlow()

    /**
     * In each selection flow, null means the category was never set. Both send paths skip a null
     * category entirely, but a non-null model with nothing chosen still enters its section.
     */
    private val _photosState = MutableStateFlow<PhotoListModel?>(null)
    val photoState: StateFlow<PhotoListModel?> = _photosState.asStateFlow()

    private val _audioState = MutableStateFlow<AudioListModel?>(null)
    val audioState: StateFlow<AudioListModel?> = _audioState.asStateFlow()

    private val _videoState = MutableStateFlow<VideoListModel?>(null)
    val videoState: StateFlow<VideoListModel?> = _videoState.asStateFlow()

    private val _messagesState = MutableStateFlow<MessageListModel?>(null)
    val messagesState: StateFlow<MessageListModel?> =
        _messagesState.asStateFlow()

    private val _contactsState = MutableStateFlow<ContactListModel?>(null)
    val contactsState: StateFlow<ContactListModel?> =
        _contactsState.asStateFlow()

    private val _appsState = MutableStateFlow<AppListModel?>(null)
    val appsState: StateFlow<AppListModel?> =
        _appsState.asStateFlow()

    private val _filesState = MutableStateFlow<FileListModel?>(null)
    val fileState: StateFlow<FileListModel?> = _filesState.asStateFlow()

    /**
     * Counts items, not bytes. It goes up by one per photo, audio, video or file sent, and by the
     * number of chosen contacts in connectViaIp. The UI can compare it with
     * transferInfoList.chosenCount.
     */
    private val _transferProgress = MutableStateFlow<Int>(0)
    val transferProgress: StateFlow<Int> = _transferProgress.asStateFlow()

    private val _oppositeDeviceName = MutableStateFlow<String?>("")
    val oppositeDeviceName: StateFlow<String?> = _oppositeDeviceName.asStateFlow()

    private val _selectedOppositeDeviceModel = MutableStateFlow<String?>(null)
    val selectedOppositeDeviceModel: StateFlow<String?> =
        _selectedOppositeDeviceModel.asStateFlow()

    /**
     * Null until a send starts. Its six entries are always in the order images, audio, videos,
     * contacts, apps, files, and updateReceivingState depends on that order.
     */
    private val _transferInfoList = MutableStateFlow<TransferInfoList?>(null)
    val transferInfoList: StateFlow<TransferInfoList?> = _transferInfoList.asStateFlow()

    /**
     * sendFiles resets this to UNFINISHED. Both paths use it in their finally block to tell
     * whether the catch already ran.
     */
    private val _transferFinished = MutableStateFlow(FinishedState.UNFINISHED)
    val transferFinished: StateFlow<FinishedState> = _transferFinished.asStateFlow()

    /**
     * Set true only when connectViaIp catches an exception whose message contains the
     * connect-failure text. sendFiles resets it to false.
     */
    private val _connectionFailState = MutableStateFlow(false)
    val connectionFailState: StateFlow<Boolean> = _connectionFailState.asStateFlow()

    private val _transferTargetState = MutableStateFlow(TransferTarget.ANDROID)
    val transferTargetState: StateFlow<TransferTarget> = _transferTargetState.asStateFlow()


    /**
     * Each setter assigns its flow inside viewModelScope.launch. viewModelScope runs on
     * Dispatchers.Main.immediate, so a call from the main thread assigns at once, while a call
     * from another thread assigns only once the main thread runs the coroutine.
     */
    fun setFileSender(sender: FileSender) {
        viewModelScope.launch {
            fileSender = sender
        }
    }

    fun setTransferTarget(transferTarget: TransferTarget) {
        viewModelScope.launch {
            _transferTargetState.value = transferTarget
        }
    }

    fun setOppositeDeviceName(nameString: String) {
        viewModelScope.launch {
            _oppositeDeviceName.value = nameString
        }
    }

    fun setSelectedOppositeDeviceModel(model: String) {
        viewModelScope.launch {
            _selectedOppositeDeviceModel.value = model
        }
    }

    /**
     * Unlike most setters, this one and setAudioList accept null, which clears the category so
     * both send paths skip it.
     */
    fun setFileList(fileListModel: FileListModel?) {
        viewModelScope.launch {
            _filesState.value = fileListModel
        }
    }

    fun setAppsList(appListModel: AppListModel) {
        viewModelScope.launch {
            _appsState.value = appListModel
        }
    }

    fun setContactsList(contactListModel: ContactListModel) {
        viewModelScope.launch {
            _contactsState.value = contactListModel
        }
    }

    fun setMessagesList(messageListModel: MessageListModel) {
        viewModelScope.launch {
            _messagesState.value = messageListModel
        }
    }

    fun setPhotoList(photoListModel: PhotoListModel) {
        viewModelScope.launch {
            _photosState.value = photoListModel
        }
    }

    fun setAudioList(audioListModel: AudioListModel?) {
        viewModelScope.launch {
            _audioState.value = audioListModel
        }
    }

    fun setVideoList(videoListModel: VideoListModel){
        viewModelScope.launch {
            _videoState.value = videoListModel
        }
    }

    fun setTypeOfConnection(typeOfConnectionMethod: TypeOfConnectionMethod) {
        viewModelScope.launch {
            _typeOfConnectionState.value = typeOfConnectionMethod
        }
    }

    fun setupTypeOfTransfer(
        typeOfTransfer: TypeOfTransfer,
    ) {
        viewModelScope.launch {
            _typeOfTransferState.value = typeOfTransfer
        }
    }

    /**
     * Runs on the IO dispatcher. It first resets the info list, progress, finished state and fail
     * flag, then sends photos, audio, videos and files in that order through FileSender.send(uri,
     * name). Contacts and apps count in the info list but have no section here. The caller
     * suspends until every send has returned or one has thrown.
     */
    suspend fun sendFiles() =
        withContext(Dispatchers.IO) {
            addLog("sendFiles called")
            _transferInfoList.value = createTransferInfoList()
            _transferProgress.value = 0
            _transferFinished.value = FinishedState.UNFINISHED
            _connectionFailState.value = false
            // This !! runs before the try block, so a missing sender throws straight to the caller
            // and transferFinished stays UNFINISHED.
            val sender = fileSender!!

            try {
                // A non-null model marks its row IN_PROCESS even when nothing in it is chosen. The
                // row is then left as FINISHED by the next section's update.
                photoState.value?.let { photoListModel ->
                    updateReceivingState(R.string.images)
                    val chosenImages = photoListModel.photoList.filter { it.isChosen }
                    chosenImages.forEach { photo ->
                        addLog("Sending image: $photo")
                        sender.send(photo.uri, photo.name)
                        // Progress advances only after send returns, so an exception thrown
                        // mid-item leaves that item uncounted.
                        _transferProgress.value = _transferProgress.value + 1
                    }
                }
                audioState.value?.let { audioListModel ->
                    updateReceivingState(R.string.audio)
                    val chosenAudio = audioListModel.audioList.filter { it.isChosen }
                    chosenAudio.forEach { audio ->
                        addLog("Sending audio: $audio")
                        sender.send(audio.uri, audio.name)
                        _transferProgress.value = _transferProgress.value + 1
                    }
                }
                videoState.value?.let { videoListModel ->
                    updateReceivingState(R.string.videos)
                    val chosenVideo = videoListModel.videoList.filter { it.isChosen }
                    chosenVideo.forEach { video ->
                        addLog("Sending video: $video")
                        sender.send(video.uri, video.name)
                        _transferProgress.value = _transferProgress.value + 1
                    }
                }
                fileState.value?.let { fileListModel ->
                    updateReceivingState(R.string.files)
                    val chosenFiles = fileListModel.fileList.filter { it.isChosen }
                    chosenFiles.forEach { file ->
                        addLog("Sending file: $file")
                        sender.send(file.uri, file.name)
                        _transferProgress.value = _transferProgress.value + 1
                    }
                }
            } catch (e: Exception) {
                // Any exception from any section stops all remaining sections. Rows not yet
                // FINISHED are marked FAILED.
                unsuccessfulReceivingState()
                _transferFinished.value = FinishedState.UNSUCCESSFULLY
                Log.e("serverStatus", "Exception from file sender", e)
            } finally {
                // The catch sets UNSUCCESSFULLY before finally runs, so this branch runs only when
                // every section completed without throwing.
                if (_transferFinished.value != FinishedState.UNSUCCESSFULLY) {
                    addLog("All files sent")
                    // -1 is the marker that updateReceivingState treats as "mark every row
                    // FINISHED".
                    updateReceivingState(-1)
                    _transferFinished.value = FinishedState.SUCCESSFULLY
                }
            }
        }

    fun setupTypeOfUser(typeOfUser: TypeOfUser) {
        viewModelScope.launch {
            _typeOfUserState.value = typeOfUser
        }
    }


    /**
     * These are shared by connectViaIp and stopServer, and both may run on IO threads at once.
     * stopServer closing them in the middle of a transfer makes the next write in connectViaIp
     * throw, which ends in its catch.
     */
    var socket: Socket? = null
    var objectOutputStream: ObjectOutputStream? = null

    /**
     * The stream order is: the TransferInfoList object, a 5-second pause, then photos, audio,
     * videos, contacts, apps and files, and finally a FinishedGracefullyIndicator. The receiver
     * must read them in exactly this order. Unlike sendFiles, this path does not reset
     * transferProgress, transferFinished or connectionFailState.
     */
    fun connectViaIp(hostAddress: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _transferInfoList.value = createTransferInfoList()
            if (hostAddress == null) {
                addLog("Failed to get group owner IP address after retries")
                return@launch
            }
            addLog("Group owner IP address: $hostAddress")
            try {
                // Any previous socket and stream are closed and dropped before a new Socket is
                // created, so a repeated call does not leave the old connection open.
                socket?.close()
                socket = null
                socket = Socket()
                objectOutputStream?.close()
                objectOutputStream = null
                // use closes the socket when the block exits, normally or by exception. The field
                // still refers to the closed socket afterwards.
                socket.use { socket ->
                    socket?.bind(null)
                    // bind(null) takes an ephemeral local port. connect waits up to 30000 ms and
                    // throws on timeout or refusal, which the outer catch handles.
                    socket?.connect(InetSocketAddress(hostAddress, 8888), 30000)

                    objectOutputStream = ObjectOutputStream(socket?.getOutputStream())
                    // Closing the ObjectOutputStream at the end of this block also closes the
                    // socket's output stream. Every write, including sendFilesToReceiver's, must
                    // therefore happen inside it.
                    objectOutputStream.use { objectOutputStream ->
                        objectOutputStream?.writeObject(_transferInfoList.value)
                        // The pause sits between the header object and the first category, while
                        // the connection stays open.
                        delay(5000)

                        // Only the photo section updates the receiving state whenever its model is
                        // non-null. The audio, video and files sections update it only when
                        // something is chosen.
                        photoState.value?.let { photoListModel ->
                            updateReceivingState(R.string.images)
                            // The metadata object is written only when photos are chosen. The
                            // later per-photo loop writes nothing when none are chosen, but the -1
                            // marker below is written in either case.
                            if (photoListModel.chosenCount > 0) {
                                val chosenPhotoList = photoListModel.photoList.filter { it.isChosen }
                                objectOutputStream?.writeObject(
                                    photoListModel.copy(photoList = chosenPhotoList)
                                        .toPhotoTransferModel()
                                )
                            }

                            photoListModel.photoList.forEach { photo ->
                                if (photo.isChosen) {
                                    // If the resolver returns null for a URI, no bytes are written
                                    // for it, only the 0 terminator, and progress still advances.
                                    context.contentResolver.openInputStream(photo.uri).use { inputStream ->
                                        inputStream?.let {
                                            // Each file goes out as (length int, bytes) frames
                                            // followed by a 0 int. For example, a 2500-byte file
                                            // read in full buffers gives 1024, 1024 and 452, then
                                            // 0. read may return fewer bytes, so the receiver must
                                            // use each length prefix.
                                            val buffer = ByteArray(1024)
                                            var bytesRead: Int
                                            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                                objectOutputStream?.writeInt(bytesRead)
                                                objectOutputStream?.write(buffer, 0, bytesRead)
                                            }
                                            objectOutputStream?.writeInt(0) // End of current file
                                            objectOutputStream?.flush()
                                        } ?: objectOutputStream?.writeInt(0)
                                    }
                                    _transferProgress.value = _transferProgress.value + 1
                                    addLog(message = "Photo sent successfully: ${photo.name}")
                                }
                            }

                            // Only the photo section ends with a -1 marker. The audio, video and
                            // files sections go straight on to the next object.
                            objectOutputStream?.writeInt(-1) // End of all photos
                            addLog(message = "Finished sending all photos")
                        }

                        // When the model exists but nothing is chosen, no metadata is written and
                        // the loop writes nothing, so the receiver sees no audio data at all.
                        audioState.value?.let { audioListModel ->
                            if (audioListModel.sizeOfChosen > 0) {
                                updateReceivingState(R.string.audio)
                                val chosenAudioList =
                                    audioListModel.audioList.filter { it.isChosen }
                                objectOutputStream?.writeObject(
                                    audioListModel.copy(audioList = chosenAudioList)
                                        .toAudioTransferModel()
                                )
                            }

                            // Uses the same length-prefixed chunk framing as photos, with a 0 int
                            // after each file and a lone 0 when the resolver returns null.
                            audioListModel.audioList.forEach { audio ->
                                if (audio.isChosen) {
                                    context.contentResolver.openInputStream(audio.uri).use { inputStream ->
                                        inputStream?.let {
                                            val buffer = ByteArray(1024)
                                            var bytesRead: Int
                                            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                                objectOutputStream?.writeInt(bytesRead)
                                                objectOutputStream?.write(buffer, 0, bytesRead)
                                            }
                                            objectOutputStream?.writeInt(0) // End of current file
                                            objectOutputStream?.flush()
                                        } ?: objectOutputStream?.writeInt(0)
                                    }
                                    _transferProgress.value = _transferProgress.value + 1
                                    addLog(message = "Audio sent successfully: ${audio.name}")
                                }
                            }
                            addLog(message = "Finished sending all audios")
                        }
                        // Follows the same rules as audio: metadata and the state change only when
                        // sizeOfChosen > 0, then framed bytes for each chosen video.
                        videoState.value?.let { videoListModel ->
                            if (videoListModel.sizeOfChosen > 0) {
                                updateReceivingState(R.string.videos)
                                val chosenVideoList = videoListModel.videoList.filter { it.isChosen }
                                objectOutputStream?.writeObject(
                                    videoListModel.copy(videoList = chosenVideoList)
                                        .toVideoTransferModel()
                                )
                            }

                            videoListModel.videoList.forEach { video ->
                                if (video.isChosen) {
                                    context.contentResolver.openInputStream(video.uri).use { inputStream ->
                                        inputStream?.let {
                                            val buffer = ByteArray(1024)
                                            var bytesRead: Int
                                            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                                objectOutputStream?.writeInt(bytesRead)
                                                objectOutputStream?.write(buffer, 0, bytesRead)
                                            }
                                            objectOutputStream?.writeInt(0) // End of current file
                                            objectOutputStream?.flush()
                                        } ?: objectOutputStream?.writeInt(0)
                                    }
                                    _transferProgress.value = _transferProgress.value + 1
                                    addLog(message = "Video sent successfully: ${video.name}")
                                }
                            }
                            addLog(message = "Finished sending all videos")
                        }


                        // Contacts go out as a single serialized ContactListModel holding only the
                        // chosen entries, with no byte frames. The section is skipped when no
                        // contact is chosen.
                        contactsState.value?.let { contactListModel ->
                            val firstChosenIndex = contactListModel.contactList.indexOfFirst { it.isChosen }
                            if (firstChosenIndex >= 0) {
                                updateReceivingState(R.string.contacts)
                                objectOutputStream?.writeObject(
                                    contactListModel.copy(
                                        contactList = contactListModel.contactList.filter { it.isChosen }
                                    )
                                )
                                // All chosen contacts count at once. For example, 3 chosen
                                // contacts add 3 after the single write.
                                _transferProgress.value = _transferProgress.value + contactListModel.contactList.count { it.isChosen }
                            }
                        }

                        // The app metadata goes through the ObjectOutputStream, but the app files
                        // themselves are written by sendFilesToReceiver on the raw socket.
                        appsState.value?.let { appListModel ->
                            if (appListModel.chosenCount > 0) {
                                updateReceivingState(R.string.apps)
                                objectOutputStream?.writeObject(
                                    appListModel.copy(appList = appListModel.appList.filter { it.isChosen })
                                        .toAppsTransferModel()
                                )
                                // ObjectOutputStream buffers its data. Flushing here puts the
                                // metadata on the wire before sendFilesToReceiver writes to the
                                // socket directly.
                                objectOutputStream?.flush()
                            }

                            val fileList = mutableListOf<File>()
                            appListModel.appList.forEach { app ->
                                if (app.isChosen) {
                                    // An app whose file cannot be resolved (null) is left out of
                                    // fileList, but the success line is still logged.
                                    val file = getFileFromUri(context, app.uri, app.appName)
                                    if (file != null) {
                                        fileList.add(file)
                                    }
                                    addLog(message = "File sent successfully: ${app.appName}")
                                }
                            }
                            // socket was assigned a new Socket above and is not reset inside this
                            // block, so !! holds here.
                            sendFilesToReceiver(fileList, socket!!)
                            addLog(message = "Finished sending all files")
                        }

                        // Follows the same rules as audio and video: metadata only when
                        // sizeOfChosen > 0, then framed bytes per chosen file.
                        fileState.value?.let { fileListModel ->
                            if (fileListModel.sizeOfChosen > 0) {
                                updateReceivingState(R.string.files)
                                val chosenFiles = fileListModel.fileList.filter { it.isChosen }
                                objectOutputStream?.writeObject(
                                    fileListModel.copy(
                                        fileList = chosenFiles
                                    ).toFilesTransferModel()
                                )
                            }

                            fileListModel.fileList.forEach { file ->
                                if (file.isChosen) {
                                    context.contentResolver.openInputStream(file.uri).use { inputStream ->
                                        inputStream?.let {
                                            val buffer = ByteArray(1024)
                                            var bytesRead: Int
                                            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                                objectOutputStream?.writeInt(bytesRead)
                                                objectOutputStream?.write(buffer, 0, bytesRead)
                                            }
                                            objectOutputStream?.writeInt(0) // End of current file
                                            objectOutputStream?.flush()
                                        } ?: objectOutputStream?.writeInt(0)
                                    }
                                    _transferProgress.value = _transferProgress.value + 1
                                    addLog(message = "File sent successfully: ${file.name}")
                                }
                            }
                            addLog(message = "Finished sending all files")
                        }
                        // This is written last, as the closing object after all categories, before
                        // the stream closes.
                        objectOutputStream?.writeObject(FinishedGracefullyIndicator(1))
                    }
                }

            } catch (e: Exception) {
                unsuccessfulReceivingState()
                _transferFinished.value = FinishedState.UNSUCCESSFULLY
                // This matches on the exception text, so only a connect failure whose message has
                // that form sets the flag. Other errors still mark the transfer UNSUCCESSFULLY.
                if (e.message?.contains("failed to connect to /") == true) {
                    _connectionFailState.value = true
                }
                addLog(message = "Failed to send data: ${e.message}")
            } finally {
                // As in sendFiles, this branch runs only when the catch did not set
                // UNSUCCESSFULLY. It then marks every row FINISHED.
                if (_transferFinished.value != FinishedState.UNSUCCESSFULLY) {
                    updateReceivingState(-1)
                    _transferFinished.value = FinishedState.SUCCESSFULLY
                }

            }
        }
    }

    /**
     * Starts a Wi-Fi Direct connection to the given device. The returned ActionListener only
     * reports whether the request was accepted, and on success connectOnSuccess takes over.
     */
    fun connect(manager: WifiP2pManager, channel: Channel, device: WifiP2pDevice) {
        val config = WifiP2pConfig().apply { deviceAddress = device.deviceAddress }
        // WpsInfo.PBC requests push-button WPS setup, so no PIN is exchanged.
        config.wps.setup = WpsInfo.PBC

        manager.connect(channel, config, object : ActionListener {
            override fun onSuccess() {
                addLog(message = "Connect success")
                // connectOnSuccess runs on the IO dispatcher, off the framework callback thread.
                viewModelScope.launch(Dispatchers.IO) {
                    connectOnSuccess(manager, channel)
                }
            }

            override fun onFailure(reason: Int) {
                // reason is the framework's failure code. It is only logged, and no state flow
                // changes.
                addLog(message = "Connect failed: $reason")
            }
        })
    }


    /**
     * The copy is built and assigned inside a coroutine on viewModelScope, so the FAILED marks
     * appear after the catch that called this has moved on.
     */
    private fun unsuccessfulReceivingState() {
        viewModelScope.launch {
            transferInfoList.value?.withCopiedEntries()?.apply {
                listOfObjects?.forEach { model ->
                    if (model.receivingState != ReceivingState.FINISHED) {
                        model.receivingState = ReceivingState.FAILED
                    }
                }
            }.also { infoList ->
                _transferInfoList.value = infoList
            }
        }
    }


    /**
     * The socket is closed before the stream. Any connectViaIp write in progress then fails and
     * goes through its catch. Both the notification and the error report are switched to the main
     * thread.
     */
    fun stopServer() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // IOException is the only exception caught here, so any other exception from close
                // propagates out of the coroutine.
                socket?.close()
                objectOutputStream?.close()
                objectOutputStream = null
                socket = null
                withContext(Dispatchers.Main) {
                    notifyServerStopped()
                }

            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    reportServerError(e)
                }
            }
        }
    }


    /**
     * Moves the per-category rows forward. -1 marks every row FINISHED. Any other value is a
     * category string resource id: rows before it become FINISHED, its row becomes IN_PROCESS, and
     * later rows keep their state.
     */
    fun updateReceivingState(resourceId: Int) {
        if (resourceId == -1) {
            _transferInfoList.value?.withCopiedEntries()?.apply {
                listOfObjects?.forEach { model ->
                    model.receivingState = ReceivingState.FINISHED
                }
            }.also { infoList ->
                _transferInfoList.value = infoList
            }
        } else {
            // Example: R.string.videos is found at index 2, so images and audio become FINISHED,
            // videos becomes IN_PROCESS, and contacts, apps and files stay as they were.
            val currentTarget = _transferInfoList.value?.listOfObjects?.indexOfFirst { model ->
                model.title == resourceId
            } ?: 0
            _transferInfoList.value?.withCopiedEntries()?.apply {
                // Rows are changed on copied entries, never on those inside the current value.
                listOfObjects?.forEachIndexed { index, model ->
                    if (index < currentTarget) {
                        model.receivingState = ReceivingState.FINISHED
                    }
                    if (index == currentTarget) {
                        model.receivingState = ReceivingState.IN_PROCESS
                    }
                }
            }.also { infoList ->
                addLog(infoList.toString())
                // A copy with copied entries is assigned, so it differs from the current value and
                // collectors see the updated list.
                _transferInfoList.value = infoList
            }
        }
    }


    /** A copy whose entries are copies too, so changing them gives the StateFlow a new value. */
    private fun TransferInfoList.withCopiedEntries() = copy(listOfObjects = listOfObjects?.map { it.copy() })

    /**
     * Reads the six selection flows as they are now, so any selection set after a send starts is
     * not counted. A null category contributes 0 to every total.
     */
    private fun createTransferInfoList(): TransferInfoList {
        // Null categories drop out before summing. For example, photos with sizeOfChosen 300 and
        // files with 200, all others null, give totalSize 500.
        val fileSize = listOf(
            photoState.value?.sizeOfChosen,
            audioState.value?.sizeOfChosen,
            videoState.value?.sizeOfChosen,
            contactsState.value?.sizeOfChosen,
            appsState.value?.sizeOfChosen,
            fileState.value?.sizeOfChosen
        ).filterNotNull().sum()
        val fileAmount = listOf(
            photoState.value?.chosenCount,
            audioState.value?.chosenCount,
            videoState.value?.chosenCount,
            contactsState.value?.chosenCount,
            appsState.value?.chosenCount,
            fileState.value?.chosenCount
        ).filterNotNull().sum()
        addLog("Total size to send: $fileSize")
        // Every row starts IN_QUEUE. The list order matches the order the send paths visit the
        // categories, which updateReceivingState's index comparison relies on.
        return TransferInfoList(
            totalSize = fileSize,
            chosenCount = fileAmount,
            senderName = getDeviceName(),
            listOfObjects = listOf(
                TransferInfoClass(
                    title = R.string.images,
                    size = photoState.value?.sizeOfChosen ?: 0,
                    chosenCount = photoState.value?.chosenCount ?: 0,
                    receivingState = ReceivingState.IN_QUEUE,
                ),
                TransferInfoClass(
                    title = R.string.audio,
                    size = audioState.value?.sizeOfChosen ?: 0,
                    chosenCount = audioState.value?.chosenCount ?: 0,
                    receivingState = ReceivingState.IN_QUEUE
                ),
                TransferInfoClass(
                    title = R.string.videos,
                    size = videoState.value?.sizeOfChosen ?: 0,
                    chosenCount = videoState.value?.chosenCount ?: 0,
                    receivingState = ReceivingState.IN_QUEUE
                ),
                TransferInfoClass(
                    title = R.string.contacts,
                    size = contactsState.value?.sizeOfChosen ?: 0,
                    chosenCount = contactsState.value?.chosenCount ?: 0,
                    receivingState = ReceivingState.IN_QUEUE
                ),
                TransferInfoClass(
                    title = R.string.apps,
                    size = appsState.value?.sizeOfChosen ?: 0,
                    chosenCount = appsState.value?.chosenCount ?: 0,
                    receivingState = ReceivingState.IN_QUEUE
                ),
                TransferInfoClass(
                    title = R.string.files,
                    size = fileState.value?.sizeOfChosen ?: 0,
                    chosenCount = fileState.value?.chosenCount ?: 0,
                    receivingState = ReceivingState.IN_QUEUE
                ),
            )
        )
    }
}
