package pear.to.pear.test.last.p2plasttest

import android.net.NetworkInfo
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pDeviceList
import android.net.wifi.p2p.WifiP2pManager
import android.os.Handler
import android.os.Looper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiP2pManager

/**
 * Robolectric's Wi-Fi P2P shadow answers initialize, createGroup, connect, removeGroup, requestGroupInfo and
 * requestConnectionInfo, but not the discovery calls the app makes: on a real device the framework answers them. This
 * host adds them (registered for every test in robolectric.properties): discovery succeeds, the peer list is [peers],
 * and the network info is connected when [networkConnected] says so. Answers arrive on the main looper, as on a device.
 * AppHost resets this state for each test.
 */
@Implements(WifiP2pManager::class)
class WifiP2pHostShadow : ShadowWifiP2pManager() {
    /**
     * These fields are static, shared by every shadow instance and every test in the process;
     * resetHost clears them.
     */
    companion object {
        var peers: List<WifiP2pDevice> = emptyList()
        var networkConnected = false
        /** The group requests the app made, in order: "create", "remove". */
        val groupCalls = ArrayList<String>()
        /** The peer scans the app started. */
        var discoveries = 0

        fun resetHost() {
            peers = emptyList()
            networkConnected = false
            groupCalls.clear()
            discoveries = 0
        }
    }

    /**
     * Answers are posted instead of called inline, so they arrive after the app's call returns and
     * only once the test lets the main looper run.
     */
    private fun post(block: () -> Unit) = Handler(Looper.getMainLooper()).post(block)

    @Implementation
    protected fun discoverPeers(channel: WifiP2pManager.Channel?, listener: WifiP2pManager.ActionListener?) {
        // A scan is counted when it is requested, even before its answer is delivered.
        discoveries++
        post { listener?.onSuccess() }
    }

    @Implementation
    protected fun requestPeers(channel: WifiP2pManager.Channel?, listener: WifiP2pManager.PeerListListener?) {
        // The peer list is copied at request time; changing peers afterwards does not alter an
        // answer already posted.
        val list = WifiP2pDeviceList(ArrayList(peers))
        post { listener?.onPeersAvailable(list) }
    }

    @Implementation
    override fun createGroup(channel: WifiP2pManager.Channel?, listener: WifiP2pManager.ActionListener?) {
        // The request is recorded, then Robolectric's own handling of it runs.
        groupCalls.add("create")
        super.createGroup(channel, listener)
    }

    @Implementation
    override fun removeGroup(channel: WifiP2pManager.Channel?, listener: WifiP2pManager.ActionListener?) {
        groupCalls.add("remove")
        super.removeGroup(channel, listener)
    }

    @Implementation
    protected fun requestNetworkInfo(channel: WifiP2pManager.Channel, listener: WifiP2pManager.NetworkInfoListener) {
        // networkConnected is read when the request is made, not when the answer is delivered.
        val info = if (networkConnected) {
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 13, 0, true, NetworkInfo.State.CONNECTED)
        } else {
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, 13, 0, true, NetworkInfo.State.DISCONNECTED)
        }
        post { listener.onNetworkInfoAvailable(info) }
    }
}
