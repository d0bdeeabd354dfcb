package pear.to.pear.test.last.p2plasttest.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import android.util.Log
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity

/**
 * Feeds MainActivity's Wi-Fi Direct state from the four P2P broadcasts it registers for in onResume:
 * - peers changed: asks for the peer list, delivered to activity.peerListListener;
 * - connection changed, connected: when the link has just come up, asks for the connection info
 *   (activity.connectionInfoListener sets the HOST / CLIENT role and starts the receiver's server);
 *   each time, asks for the group, posting the connected client and the owner name as
 *   MainActivity.onResume does;
 * - connection changed, not connected: posts the "Disconnected" state, and when a link that was up
 *   has dropped, recreateClient = true (MainActivity decides whether that means "connection lost");
 * - state changed: posts whether Wi-Fi Direct is on.
 */
class WifiDirectBroadcastReceiver(
    private val manager: WifiP2pManager?,
    private val channel: WifiP2pManager.Channel?,
    private val activity: MainActivity
) : BroadcastReceiver() {

    /**
     * Whether the last connection broadcast said connected. The connection broadcast is sticky and
     * comes again on every registration, so only a change from connected to not connected counts
     * as a lost link.
     */
    private var isConnected = false

    override fun onReceive(context: Context, intent: Intent) {
        val viewModel = activity.viewModel
        when (intent.action) {
            WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION -> {
                val state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1)
                viewModel.isWifiOn.postValue(state == WifiP2pManager.WIFI_P2P_STATE_ENABLED)
            }

            WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION -> {
                if (manager == null || channel == null) return
                try {
                    manager.requestPeers(channel, activity.peerListListener)
                } catch (e: SecurityException) {
                    Log.e("WifiDirectReceiver", "requestPeers: ${e.message}")
                }
            }

            WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION -> {
                @Suppress("DEPRECATION")
                val networkInfo: NetworkInfo? =
                    intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO)
                @Suppress("DEPRECATION")
                val p2pInfo: WifiP2pInfo? =
                    intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO)
                val connected = networkInfo?.isConnected ?: (p2pInfo?.groupFormed == true)

                if (connected) {
                    val newlyConnected = !isConnected
                    isConnected = true
                    if (manager == null || channel == null) return
                    try {
                        // The role is asked once per link: each answer for the group owner starts
                        // another server task on the one server socket, and the role does not
                        // change while the link stays up (clients joining or leaving broadcast
                        // again).
                        if (newlyConnected) {
                            manager.requestConnectionInfo(channel, activity.connectionInfoListener)
                        }
                        manager.requestGroupInfo(channel) { group ->
                            // Same posts as MainActivity.onResume: the first client, or
                            // "Disconnected" while the group has none, and a non-empty owner name.
                            if (group != null && group.clientList.isNotEmpty()) {
                                val client = group.clientList.first()
                                viewModel.connectedDevice.postValue(client)
                                viewModel.connectedDeviceName.postValue(client.deviceName)
                            } else {
                                viewModel.connectedDeviceName.postValue("Disconnected")
                            }
                            if (group != null && !group.owner?.deviceName.isNullOrEmpty()) {
                                viewModel.ownerDevice.postValue(group.owner.deviceName)
                            }
                        }
                    } catch (e: SecurityException) {
                        Log.e("WifiDirectReceiver", "connection info: ${e.message}")
                    }
                } else {
                    val wasConnected = isConnected
                    isConnected = false
                    // The same values MainActivity.disconnect posts; any role other than
                    // "CLIENT" also tells a pending connect on the peer list that it failed.
                    viewModel.isHost.postValue("Disconnected")
                    viewModel.connectedDevice.postValue(null)
                    viewModel.connectedDeviceName.postValue("Disconnected")
                    viewModel.ownerDevice.postValue("Disconnected")
                    if (wasConnected) {
                        viewModel.recreateClient.postValue(true)
                    }
                }
            }

            WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION -> {
                // Nothing in the app shows this device's P2P details.
            }
        }
    }
}
