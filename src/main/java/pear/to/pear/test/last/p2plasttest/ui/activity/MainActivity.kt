/*
 * Runs the app's single screen host, which ties Wi‑Fi Direct pairing, file selection, a socket
 * file server, billing, ads, consent and remote config to one shared MainViewModel. onCreate
 * builds the UI, opens the P2P channel and its broadcast receiver, binds the server socket and
 * wires LiveData observers. onResume then queries connection, group and network state, and
 * connectionInfoListener decides host or client, starting FileServerAsyncTask on the host. Picked
 * files become a DataToTransfer carrying groupOwnerAddress, so a group must have formed before a
 * file is chosen or a transfer is cleared.
 */
package pear.to.pear.test.last.p2plasttest.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.Uri
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pManager
import android.net.wifi.p2p.WifiP2pManager.ConnectionInfoListener
import android.net.wifi.p2p.WifiP2pManager.PeerListListener
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import com.amplitude.api.AmplitudeClient
import com.android.billingclient.api.Purchase
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import pear.to.pear.test.last.p2plasttest.App
import pear.to.pear.test.last.p2plasttest.FILE_CHOOSER_REQUEST
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ad.ApplovinInterstitialAd
import pear.to.pear.test.last.p2plasttest.applovin_ad.loadAdBanner
import pear.to.pear.test.last.p2plasttest.asynctask.FileServerAsyncTask
import pear.to.pear.test.last.p2plasttest.billing.BillingHelper
import pear.to.pear.test.last.p2plasttest.databinding.ActivityMainBinding
import pear.to.pear.test.last.p2plasttest.getFileSize
import pear.to.pear.test.last.p2plasttest.getPref
import pear.to.pear.test.last.p2plasttest.interfaces.RecreateAsyncTaskCallback
import pear.to.pear.test.last.p2plasttest.makeGone
import pear.to.pear.test.last.p2plasttest.makeVisible
import pear.to.pear.test.last.p2plasttest.model.DataToTransfer
import pear.to.pear.test.last.p2plasttest.model.FunnelInfo
import pear.to.pear.test.last.p2plasttest.model.TransferInfo
import pear.to.pear.test.last.p2plasttest.receivers.WifiDirectBroadcastReceiver
import pear.to.pear.test.last.p2plasttest.showToastLong
import pear.to.pear.test.last.p2plasttest.ui.dialog.WarningDialog
import pear.to.pear.test.last.p2plasttest.utils.SharedPreferencesUtils
import pear.to.pear.test.last.p2plasttest.utils.Utils
import pear.to.pear.test.last.p2plasttest.viewmodel.MainViewModel

/**
 * Hilt entry point that also listens for navigation changes and AppLovin ad revenue, and owns
 * every Wi‑Fi Direct callback that feeds MainViewModel.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity :
    Hilt_MainActivity(),
    NavController.OnDestinationChangedListener,MaxAdRevenueListener {
    /**
     * Resolved on first use without locking, which relies on main-thread access; the nullable cast
     * yields null on devices without the Wi‑Fi P2P service, so every call goes through ?.
     */
    val wifiP2pManager: WifiP2pManager? by lazy(LazyThreadSafetyMode.NONE) {
        getSystemService(Context.WIFI_P2P_SERVICE) as WifiP2pManager?
    }
    lateinit var binding: ActivityMainBinding
    lateinit var billingHelper: BillingHelper
    /**
     * Written by the billing observer in onCreate and read by showBanner, so it stays false until
     * billing reports.
     */
    var isPro = false
    val viewModel: MainViewModel by viewModels()
    fun navController(): NavController =
        findNavController(R.id.nav_host_fragment_activity_main)
    /**
     * Kept so connectionInfoListener can check whether a server task is already running before
     * starting another.
     */
    private var fileServerAsyncTask: FileServerAsyncTask? = null
    var receiver: BroadcastReceiver? = null
    /**
     * Null when wifiP2pManager is null; all P2P requests run only inside channel?.let or pass it
     * on as is.
     */
    var channel: WifiP2pManager.Channel? = null
    /**
     * The four Wi‑Fi Direct broadcasts the receiver handles; registered in onResume and
     * unregistered in onPause.
     */
    private val intentFilter = IntentFilter().apply {
        addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
        addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)
        addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
        addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION)
    }

    var adInter: MaxInterstitialAd?=null
    private lateinit var consentInformation: ConsentInformation
    /**
     * Created by createDir only once all-files access is granted.
     */
    var dir: File = File(File(Environment.getExternalStorageDirectory(), "bleh"), "bleh")
    /**
     * Bound once in initSockets and shared by every FileServerAsyncTask; stays null if binding
     * fails, and then no server task is ever created.
     */
    private var serverSocket: ServerSocket? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Passed to each server task; invoking it calls initDeviceInfoServers again, so a new task
     * listens on the same socket.
     */
    private lateinit var callbackReInitDeviceServer: RecreateAsyncTaskCallback
    /**
     * The same list instance is cleared, refilled and posted, so observers always receive this one
     * reference.
     */
    val peers = ArrayList<WifiP2pDevice>()
    private var amplitudeClient: AmplitudeClient? = null
    /**
     * Copies a new peer list in only when it differs from the stored one, which avoids reposting
     * an unchanged list.
     */
    val peerListListener = PeerListListener { peerList ->
        Log.e("Peers", peers.toString())
        if (!peerList?.deviceList?.equals(peers)!!) {
            peers.clear()
            peers.addAll(peerList.deviceList)
            viewModel.peers.postValue(peers)
        }

        // Checked after the comparison, so an empty result shows the toast on every callback,
        // including repeated empty ones.
        if (peers.size == 0) {
            Toast.makeText(this, "No Device Found", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Assigned only when connection info carries an owner address; onActivityResult and
     * clearDataToTransfer read it and throw UninitializedPropertyAccessException before then.
     */
    lateinit var groupOwnerAddress: InetAddress
    /**
     * Sets the host/client role flags that the recreateClient observer later combines.
     */
    val connectionInfoListener = ConnectionInfoListener { wifiP2pInfo ->

        wifiP2pInfo.groupOwnerAddress?.let {
            groupOwnerAddress = it
            // Owner of a formed group becomes HOST with the flag pair false/true; a formed group
            // where this device is not owner becomes CLIENT with true/false; no formed group posts
            // nothing.
            if (wifiP2pInfo.groupFormed && wifiP2pInfo.isGroupOwner) {
                Log.e("sadasdasda", "connectionInfoListener work HOST")

                viewModel.isHost.postValue("HOST")
                viewModel.isShowConnectionLostFragment.postValue(false)
                viewModel.isClientMakeDisconnect.postValue(true)
                // The listener fires on every connection broadcast and resume: one server task at a time.
                if (fileServerAsyncTask?.status != AsyncTask.Status.RUNNING) initDeviceInfoServers()
            } else if (wifiP2pInfo.groupFormed) {

                Log.e("sadasdasda", "connectionInfoListener work CLIENT")
                viewModel.isShowConnectionLostFragment.postValue(true)
                viewModel.isClientMakeDisconnect.postValue(false)
                viewModel.isHost.postValue("CLIENT")
            }
        }
    }

   /**
    * Hides the banner container when the user is pro or the start interstitial has not shown; for
    * example isPro false with startInterShowed true shows it.
    */
   fun showBanner(){
       if(isPro||App.startInterShowed==false){
           binding.flIsShowBanner.makeGone()
       }else{
           binding.flIsShowBanner.makeVisible()
       }
    }
    /**
     * Guarded because it can be reached before initUI has assigned binding.
     */
    fun hideBanner(){
        if(::binding.isInitialized) {
            binding.flIsShowBanner.makeGone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be built before initUI, which observes billingHelper.isPro().
        billingHelper= BillingHelper(this)

        initUI()
        // Initialised on mainLooper, so channel callbacks arrive on the main thread where the
        // listeners touch views.
        channel = wifiP2pManager?.initialize(this, mainLooper, null)
        channel?.also { channel ->
            receiver = WifiDirectBroadcastReceiver(wifiP2pManager, channel, this)
        }
        // Binds the socket before any connection callback can reach initDeviceInfoServers.
        initSockets()

        callbackReInitDeviceServer = object : RecreateAsyncTaskCallback {
            override fun call() {
                initDeviceInfoServers()
            }
        }

        // Posting false right away makes recreateClient one-shot; the connection-lost screen opens
        // only for the true/false flag pair set by the client branch of connectionInfoListener,
        // after funnel and transfer data are reset.
        viewModel.recreateClient.observe(this) { recreate ->
            if (recreate) {
                viewModel.recreateClient.postValue(false)
                if (viewModel.isShowConnectionLostFragment.value == true &&
                    viewModel.isClientMakeDisconnect.value == false
                ) {
                    clearFunnelData()
                    clearDataToTransfer()
                    navController().navigate(R.id.fragment_connection_lost)
                }
            }
        }
        // Pops one level back unless already on the main fragment.
        viewModel.transferClosedFromClient.observe(this) { closed ->
            if (closed) {
                if (navController().currentDestination?.id != R.id.fragment_main) {
                    navController().popBackStack()
                }
            }
        }

        // The destination check avoids pushing the result screen twice when the flag is posted
        // again.
        viewModel.showResultReceiverDialog.observe(this) { show ->
            if (show) {
                if (navController().currentDestination?.id != R.id.fragment_result_receiver) {
                    navController().navigate(R.id.fragment_result_receiver)
                }
            }
        }




        // Starts billing before observing; pro == true maps a null value to false before it is
        // saved under TEST_PRO.
        billingHelper.init()
        billingHelper.isPro().observe(
            this
        ) { pro: Boolean? ->
            isPro = pro ==  true

          SharedPreferencesUtils.putValue(this, "TEST_PRO", isPro)
        }
        // getContentIfNotHandled returns content once, so each billing error shows its toast a
        // single time even if the observer is re-attached.
        billingHelper.skuQueryError.observe(
            this
        ) { errorEvent: Utils.Event<String>? ->
            errorEvent?.getContentIfNotHandled()?.let {
                showToastLong(this, getString(R.string.some_error_occurred))
            }
        }

        // Connectivity tracking, remote config fetch and the consent flow start last, after
        // billing and the UI are ready.
        registerConnectivityReceiver()
        handleRemoteConfig()
        requestConsent()
    }


    override fun onResume() {
        super.onResume()
        // Registered on every resume and paired with unregisterReceiver in onPause, so broadcasts
        // arrive only while the screen is in front.
        receiver?.also { receiver ->
            registerReceiver(receiver, intentFilter)
        }
        // On Android 10 and above the current state is pulled directly on each resume instead of
        // waiting for a broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wifiP2pManager?.requestConnectionInfo(channel, connectionInfoListener)
            requestGroupInfo()
            channel?.let {
                wifiP2pManager?.requestNetworkInfo(
                    it
                ) {
                    // A disconnected P2P network overwrites the role and owner labels with the
                    // disconnected strings.
                    if (!it.isConnected) {
                        viewModel.isHost.postValue(getString(R.string.device_disconnected))
                        viewModel.ownerDevice.postValue(getString(R.string.disconnected))
                    }
                }
            }
        }
        // On Android 11 and above the folder is created as soon as all-files access is found
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                createDir()
            }
        }
        // Runs once per install because FIRST_OPEN_NEW is set afterwards; SDK_INT above 32 means
        // API 33 or newer, so an API 33 device sends the over_33 event.
        if (!getPref(this).getBoolean("FIRST_OPEN_NEW",false)){

            if(Build.VERSION.SDK_INT>32){
                Utils.firebaseEventSend(this, "switch_first_open_sdk_over_33", application)
            }else{
                Utils.firebaseEventSend(this, "switch_first_open_sdk_less_32", application)
            }

            SharedPreferencesUtils.putValue(this, "FIRST_OPEN_NEW", true)
        }
    }

    /**
     * Asks Wi-Fi Direct for the group and posts its first client and its owner's name; also called by
     * the broadcast receiver when the connection changes.
     */
    fun requestGroupInfo() {
        channel?.let {
            wifiP2pManager?.requestGroupInfo(it) {
                // A missing group and an empty client list both post "Disconnected" as the name;
                // only the first client is used when several are connected.
                if (it != null) {
                    if (it.clientList.isNotEmpty()) {
                        Log.e("sadsad", it.clientList.toString())
                        viewModel.connectedDevice.postValue(it.clientList.first())
                        viewModel.connectedDeviceName.postValue(it.clientList.first().deviceName)
                    } else {
                        viewModel.connectedDeviceName.postValue("Disconnected")
                    }
                } else {
                    viewModel.connectedDeviceName.postValue("Disconnected")
                }
                // The owner name is posted only when present, so an empty name leaves the previous
                // ownerDevice value in place.
                if (it != null && !it.owner.deviceName.isNullOrEmpty()) {
                    viewModel.ownerDevice.postValue(it.owner.deviceName)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Matches the registration in onResume; unregistering a receiver that was never registered
        // would throw.
        receiver?.also { receiver ->
            unregisterReceiver(receiver)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees port 8888 for the next MainActivity; a server task waiting in accept ends.
        serverSocket?.close()
        // Removes the callback added in registerConnectivityReceiver so the system stops posting
        // to this activity's view model.
        networkCallback?.let { (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it) }
    }

    private fun initUI() {
        // binding is assigned here first, which is what hideBanner's isInitialized check and
        // showBanner depend on.
        binding = ActivityMainBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // Registers this activity so onDestinationChanged is called on every navigation.
        navController().addOnDestinationChangedListener(this)
        billingHelper.isPro().observe(
            this) { pro: Boolean? ->

            if (pro == false) {
                binding.flIsShowBanner.makeVisible()
                AppLovinSdk.getInstance(this).mediationProvider = AppLovinMediationProvider.MAX

                AppLovinSdk.getInstance(this)
                    .initializeSdk(object : AppLovinSdk.SdkInitializationListener {
                        override fun onSdkInitialized(configuration: AppLovinSdkConfiguration?) {


                            this@MainActivity.loadAdBanner(
                                binding.adBanner,
                                this@MainActivity
                            )
                        }
                    })
                // The interstitial load is started at once, without waiting for the SDK
                // initialisation above.
                ApplovinInterstitialAd.load(this)
            } else {
                binding.flIsShowBanner.makeGone()
            }
        }}

    override fun onSupportNavigateUp(): Boolean {
        // Leaving the receiver result screen through the up button empties the received file list
        // first.
        if (navController().currentDestination?.id == R.id.fragment_result_receiver) {
            viewModel.receiverFiles.postValue(ArrayList())
        }
        return navController().navigateUp()
    }



    private fun requestConsent(){
        // Marks the request as not under the age of consent before asking for a consent status
        // update.
        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()


        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        val activity=this
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                // The form is shown only when the platform says one is required; its dismiss
                // listener then decides whether ads are started.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this,
                    ConsentForm.OnConsentFormDismissedListener { loadAndShowError ->
                        if (loadAndShowError != null) {

                            Utils.firebaseEventSend(activity, "switch_gdpr_fail", application)
                            // Consent gathering failed.
                            Log.w(
                                "devlog", String.format(
                                    "%s: %s",
                                    loadAndShowError.errorCode,
                                    loadAndShowError.message
                                )
                            )
                            return@OnConsentFormDismissedListener
                        }else{
                            Utils.firebaseEventSend(activity, "switch_gdpr_success", application)
                        }


                        (application as App).initApplovin()
                        AppLovinPrivacySettings.setHasUserConsent(true,activity)
                    }
                )
            },
            { requestConsentError ->
                Utils.firebaseEventSend(activity, "switch_gdpr_fail", activity.application)
                // Consent gathering failed.
                Log.w(
                    "devlog", String.format(
                        "%s: %s",
                        requestConsentError.errorCode,
                        requestConsentError.message
                    )
                )
            }
        )
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only file chooser results; a null intent, such as a cancelled pick, returns with
        // no state change.
        if (requestCode == FILE_CHOOSER_REQUEST) {

            if (data == null) {
                return
            }
            // uris, sizes and names are parallel lists filled in the same order, so index i
            // describes the same file in all three.
            val clipDataList = ArrayList<Uri>()
            val sizes: ArrayList<Long> = ArrayList()
            val names: ArrayList<String> = ArrayList()
            try {
                val mClipData = data.clipData
                // clipData holds a multi-file pick; otherwise data.data holds the single picked
                // file.
                if (mClipData != null) {
                    for (i in 0 until mClipData.itemCount) {
                        clipDataList.add(mClipData.getItemAt(i).uri)
                        val path = Utils.getPath(
                            this.applicationContext, mClipData.getItemAt(
                                i
                            ).uri
                        )
                        // A null path throws here or at path!! below and ends in the catch, so
                        // nothing is posted or navigated.
                        sizes.add(File(path).length())
                        val fileName = Utils.getFileName(
                            path!!
                        )
                        names.add(fileName)

                        Log.d(
                            "File URI",
                            mClipData.getItemAt(i).uri.toString()
                        )
                        Log.d(
                            "File Path",
                            fileName
                        )
                    }
                } else {
                    clipDataList.add(data.data!!)
                    val path =
                        Utils.getPath(
                            this.applicationContext,
                            data.data!!
                        )
                    sizes.add(File(path).length())
                    names.add(
                        Utils.getFileName(
                            path!!
                        )
                    )
                }
                // Files are grouped by the category Utils.getType returns; a null type, or any
                // string other than the four below, leaves the file out of every category list
                // while it stays in uris, sizes and names.
                val imageInfo = ArrayList<TransferInfo>()
                val videoInfo = ArrayList<TransferInfo>()
                val audioInfo = ArrayList<TransferInfo>()
                val documentInfo = ArrayList<TransferInfo>()
                clipDataList.forEach { uri ->
                    val fileType = Utils.getType(uri)
                    if (fileType != null) {
                        val fileSize = getFileSize(this, uri!!)
                        val path = Utils.getPath(
                            this.applicationContext,
                            uri
                        )
                        val fileName = Utils.getFileName(
                            path!!
                        )
                        // Example: one image and one file with a null type give uris of size 2 but
                        // an imageList of size 1.
                        when (fileType) {
                            "image" -> {
                                val info = TransferInfo(
                                    uri = uri,
                                    fileName = fileName,
                                    type = fileType,
                                    size = fileSize
                                )
                                imageInfo.add(info)
                            }
                            "video" -> {
                                val info = TransferInfo(
                                    uri = uri,
                                    fileName = fileName,
                                    type = fileType,
                                    size = fileSize
                                )
                                videoInfo.add(info)
                            }
                            "audio" -> {
                                val info = TransferInfo(
                                    uri = uri,
                                    fileName = fileName,
                                    type = fileType,
                                    size = fileSize
                                )
                                audioInfo.add(info)
                            }
                            "document" -> {
                                val info = TransferInfo(
                                    uri = uri,
                                    fileName = fileName,
                                    type = fileType,
                                    size = fileSize
                                )
                                documentInfo.add(info)
                            }
                        }

                    }
                }
                // Navigation happens first; postValue delivers the data on a later main-thread
                // pass, so the send screen receives it once it is observing.
                navController().navigate(R.id.action_chooseFilesSenderFragment_to_sendFragment)
                viewModel.dataToTransferInfo.postValue(
                    DataToTransfer(
                        uris = clipDataList,
                        filesLength = sizes,
                        fileNames = names,
                        imageList = imageInfo,
                        videoList = videoInfo,
                        audioList = audioInfo,
                        filesList = documentInfo,
                        groupOwnerAddress = groupOwnerAddress
                    )
                )


            } catch (e: Exception) {
                // Only NumberFormatException opens WarningDialog; every other failure is just
                // printed.
                when (e) {
                    is NumberFormatException -> {
                        val dialog = WarningDialog()
                        dialog.show(supportFragmentManager, null)
                    }
                }
                e.printStackTrace()

            }


        }
    }

    /**
     * Creates a task only when the socket exists; with a null socket fileServerAsyncTask becomes
     * null and nothing starts.
     */
    private fun initDeviceInfoServers() {
        Log.e("dsadsada", "initDeviceInfoServers")
        fileServerAsyncTask = serverSocket?.let {
            FileServerAsyncTask(
                this,
                it,
                callbackReInitDeviceServer
            )
        }
        // THREAD_POOL_EXECUTOR lets the server run alongside other AsyncTasks instead of waiting
        // on the serial executor; it takes an empty argument array.
        fileServerAsyncTask?.executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR,
            *arrayOfNulls<Void>(
                0
            )
        )
    }

    private fun initSockets() {
        try {
            // If port 8888 cannot be bound, serverSocket stays null and the host never starts a
            // server.
            serverSocket = ServerSocket(8888)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Below Android 11 this does nothing; on 11 and above it opens the all-files access settings,
     * or creates the folder if access is already granted.
     */
    fun askForPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val getPermission = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                startActivity(getPermission)
            } else {
                createDir()
            }
        }
    }

    private fun createDir() {
        if (!dir.exists()) {
            // mkdirs also creates missing parents; its result is not checked.
            dir.mkdirs()
        }
    }

    fun disconnect() {
        try {
            // Only a successful group removal resets the three labels; a failure logs the reason
            // code, and any exception thrown by the call is swallowed.
            wifiP2pManager?.removeGroup(channel, object : WifiP2pManager.ActionListener {
                override fun onSuccess() {
                    viewModel.isHost.postValue("Disconnected")
                    viewModel.connectedDeviceName.postValue("Disconnected")
                    viewModel.ownerDevice.postValue("Disconnected")
                    Log.e("sadsadsadsa", "removeGroup onSuccess -")
                }

                override fun onFailure(reason: Int) {
                    Log.d("sadsadsadsa", "removeGroup onFailure -$reason")
                }
            })
        } catch (e: Throwable) {
        }
    }

    fun clearFunnelData() {
        // Four empty lists reset the funnel state.
        viewModel.funnelList.postValue(FunnelInfo(ArrayList(), ArrayList(), ArrayList(), ArrayList()))
    }

    fun clearDataToTransfer() {
        // Seven empty lists reset the transfer while keeping the current owner address, which must
        // already be set.
        viewModel.dataToTransferInfo.postValue(
            DataToTransfer(
                ArrayList(),
                ArrayList(),
                ArrayList(),
                ArrayList(),
                ArrayList(),
                ArrayList(),
                ArrayList(),
                groupOwnerAddress
            )
        )
    }

    override fun onBackPressed() {
        // Back is consumed with no action on subLongFragment, subLongWhiteFragment,
        // fragment_funnel and fragment_result_receiver.
        if (navController().currentDestination?.id != R.id.subLongFragment) {
            if (navController().currentDestination?.id != R.id.subLongFragment) {
                if (navController().currentDestination?.id != R.id.subLongWhiteFragment) {
                    if (navController().currentDestination?.id != R.id.fragment_funnel) {
                        if (navController().currentDestination?.id != R.id.fragment_result_receiver) {
                            // Inside these checks only fragment_result_send can still match, so
                            // leaving that screen clears funnel, transfer and received-file state
                            // before going back.
                            if (navController().currentDestination?.id == R.id.fragment_result_send ||
                                navController().currentDestination?.id == R.id.fragment_result_receiver
                            ) {
                                clearFunnelData()
                                clearDataToTransfer()
                                viewModel.receiverFiles.postValue(ArrayList())
                                viewModel.receiverFilesIds.postValue(ArrayList())
                            }

                            super.onBackPressed()
                        }
                    }
                }
            }
        }
    }





    private
    /**
     * Uses a default NetworkRequest and posts availability for each network event; the last
     * onAvailable or onLost for any network sets the value, and the callback is stored for
     * onDestroy.
     */
    fun registerConnectivityReceiver() {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    viewModel.isNetworkAvailable.postValue(true)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    viewModel.isNetworkAvailable.postValue(false)
                }
            }.also { networkCallback = it })
    }

    /**
     * A null list does nothing; each purchase sends its order id, package, first SKU, token and
     * the stored FIREBASE_TOPIC value, which defaults to an empty string.
     */
    fun sendBillingCheck(purchasesList: List<Purchase>?) {
        purchasesList?.forEach { purchaseItem ->
            val fireBaseToken = getPref(this).getString("FIREBASE_TOPIC", "")
            fireBaseToken?.let {
                // orderId!! throws if a purchase has no order id, which stops the loop for the
                // remaining purchases.
                viewModel.checkSubscribes(purchaseItem.orderId!!,
                    packageName,purchaseItem.skus.first(),purchaseItem.purchaseToken,
                    it)
            }

        }
    }

    private fun handleRemoteConfig() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // A zero minimum interval makes each fetchAndActivate go to the server instead of a cached
        // result; the settings call is not awaited.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)


        val activity = this
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(
                this
            ) { task ->
                if (task.isSuccessful) {
                    // Any error while reading or saving the four values is swallowed, so values
                    // saved before it stay saved.
                    try {
                        val subDesignFinished =
                            firebaseRemoteConfig.getBoolean("AB_sub_design_finished")
                        val subDesign =
                            firebaseRemoteConfig.getString("sub_design")
                        val priceOneYear =
                            firebaseRemoteConfig.getString("sub_price_year")
                        val priceOneMonth =
                            firebaseRemoteConfig.getString("sub_price_month")
                        getPref(activity).edit().putBoolean("AB_SUB_DESIGN_FINISHED", subDesignFinished).apply()
                        // userId starts at 1 and any unknown or empty sub_design value keeps design 1;
                        // only "toggle" maps to 2.
                        var userId = 1
                        when (subDesign) {
                            "longread" -> {
                                userId = 1
                            }

                            "toggle" -> {
                                userId = 2
                            }
                        }
                        // Each value is written in its own edit, applied asynchronously, and read
                        // later by code that uses these preference keys.
                        getPref(activity).edit().putInt("USER_ID", userId).apply()
                        getPref(activity).edit().putString("AB_SUB_ID_MONTH", priceOneMonth).apply()
                        getPref(activity).edit().putString("AB_SUB_ID_YEAR", priceOneYear).apply()
                        Log.d("d","d")

                    }catch (e:Throwable){
                        Log.d("d","d")
                    }
                    Log.d("d","d")
                } else {
                    // A failed fetch only shows a toast; the previously saved preference values
                    // stay in place.
                    Toast.makeText(activity, "Fetch failed", Toast.LENGTH_SHORT).show()
                }
                Log.d("d","d")
            }
    }


    /**
     * Converts each paid impression into a Firebase event, always in USD with the network, format
     * and unit id as parameters.
     */
    override fun onAdRevenuePaid(impressionData: MaxAd) {
        val currencyIso4217Code = "USD"
        val revenue = impressionData.revenue

        // Pass the impression-level ad revenue to Firebase
        val impressionParameters = Bundle()
        impressionParameters.putString( "ad_platform", "appLovin")
        impressionParameters.putString(FirebaseAnalytics.Param.AD_SOURCE, impressionData.networkName)
        impressionParameters.putString(FirebaseAnalytics.Param.AD_FORMAT, impressionData.format.label)
        impressionParameters.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, impressionData.adUnitId)
        impressionParameters.putDouble(FirebaseAnalytics.Param.VALUE, revenue)
        impressionParameters.putString(FirebaseAnalytics.Param.CURRENCY, currencyIso4217Code)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("ss_ad_impression", impressionParameters)
    }

    /**
     * Required by the listener registered in initUI; it does nothing on a navigation change.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
    }
}
