/*
 * Holds shared UI state for the Wi-Fi P2P transfer screens as public MutableLiveData fields, and
 * sends subscription checks through BillingRepository. checkSubscribes wraps one repository call
 * in a flow. The flow sets isLoading to true when it starts, clears it when it ends and logs any
 * failure. It runs in viewModelScope, so it is cancelled when the view model is cleared.
 */
package pear.to.pear.test.last.p2plasttest.viewmodel

import android.net.wifi.p2p.WifiP2pDevice
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.serialization.json.JsonPrimitive
import pear.to.pear.test.last.p2plasttest.data.repository.BillingRepository
import pear.to.pear.test.last.p2plasttest.model.DataToTransfer
import pear.to.pear.test.last.p2plasttest.model.FunnelInfo

@HiltViewModel
class MainViewModel @Inject constructor(
    private val billingRepository: BillingRepository
) : BaseViewModel() {

    /**
     * Fields are public vars holding MutableLiveData, so any holder can post values or replace the
     * object; observers of a replaced instance get no further updates.
     */
    var isShowConnectionLostFragment = MutableLiveData<Boolean>()
    var isClientMakeDisconnect = MutableLiveData<Boolean>()
    var peers = MutableLiveData<ArrayList<WifiP2pDevice>>()
    var isHost = MutableLiveData<String>()
    var connectedDeviceName = MutableLiveData<String>()
    var connectedDevice = MutableLiveData<WifiP2pDevice>()
    var dataToTransferInfo = MutableLiveData<DataToTransfer>()
    var ownerDevice = MutableLiveData<String>()
    var recreateClient = MutableLiveData<Boolean>()
    var funnelList = MutableLiveData<FunnelInfo?>()
    var isWifiOn = MutableLiveData<Boolean?>()
    var isNetworkAvailable = MutableLiveData<Boolean>()
    var receiverFiles = MutableLiveData<ArrayList<Boolean>>()
    var receiverFilesIds = MutableLiveData<ArrayList<Int>>()
    var showResultReceiverDialog = MutableLiveData<Boolean>()
    var transferClosedFromClient = MutableLiveData<Boolean>()

    /**
     * Returns the launched Job so the caller can cancel the check before it finishes.
     */
    fun checkSubscribes(
        orderId: String,
        packName: String,
        subId: String,
        token: String,
        firebaseToken: String
    ): Job {
        // The flow emits nothing. onCompletion also runs on failure or cancellation, so isLoading
        // returns to false in every case. catch sits after it, swallows any repository exception
        // and logs a fixed message that leaves out the error.
        return flow<Unit> {
            makeApiRequest {
                // Each argument is wrapped as a JsonPrimitive string under its snake_case request
                // key.
                billingRepository.check(
                    mapOf(
                        "package_name" to JsonPrimitive(packName),
                        "order_id" to JsonPrimitive(orderId),
                        "subscription_id" to JsonPrimitive(subId),
                        "token" to JsonPrimitive(token),
                        "firebase_token" to JsonPrimitive(firebaseToken)
                    )
                )
            }
        }
            .onStart { _isLoading.postValue(true) }
            .onCompletion { _isLoading.postValue(false) }
            .catch { Log.d("d", "d") }
            .launchIn(viewModelScope)
    }
}
