package pear.to.pear.test.last.p2plasttest.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.p2p.WifiP2pManager
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity

/**
 * Feeds MainActivity's Wi-Fi Direct state from the P2P broadcasts it registers for in onResume:
 * - state changed: whether Wi-Fi Direct is on;
 * - peers changed: the peer list, delivered to activity.peerListListener;
 * - connection changed, connected: the role (activity.connectionInfoListener, which also starts the
 *   receiver's server) and the connected client, posted as MainActivity.onResume does;
 * - connection changed, not connected: the values MainActivity.disconnect posts, and
 *   recreateClient = true when a link that was up has dropped.
 */
class WifiDirectBroadcastReceiver(
    private val manager: WifiP2pManager?,
    private val channel: WifiP2pManager.Channel,
    private val activity: MainActivity
) : BroadcastReceiver() {

    /**
     * Whether the last connection broadcast said connected. The system hands the last connection
     * broadcast (a sticky one) again each time the activity registers this receiver, so only a
     * change from connected to not connected is a lost link.
     */
    private var isConnected = false

    /**
     * Runs on the main thread, yet values are posted, which works from any thread.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val viewModel = activity.viewModel
        when (intent.action) {
            WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION -> {
                // A missing extra gives -1, which counts as off.
                val state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1)
                viewModel.isWifiOn.postValue(state == WifiP2pManager.WIFI_P2P_STATE_ENABLED)
            }

            WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION -> {
                // With no manager, the broadcast is ignored.
                manager?.requestPeers(channel, activity.peerListListener)
            }

            WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION -> {
                // getParcelableExtra(String) is deprecated on newer APIs but still returns the
                // extra.
                @Suppress("DEPRECATION")
                val networkInfo: NetworkInfo? =
                    intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO)
                // A null NetworkInfo counts as not connected.
                if (networkInfo?.isConnected == true) {
                    isConnected = true
                    manager?.requestConnectionInfo(channel, activity.connectionInfoListener)
                    // Asks for group info right after connection info; both answers arrive through
                    // the activity's callbacks.
                    activity.requestGroupInfo()
                } else {
                    // The sticky broadcast replayed at registration starts with isConnected false,
                    // so it never triggers a recreate.
                    if (isConnected) {
                        viewModel.recreateClient.postValue(true)
                    }
                    isConnected = false
                    // All three values get the same "Disconnected" text.
                    viewModel.isHost.postValue("Disconnected")
                    viewModel.connectedDeviceName.postValue("Disconnected")
                    viewModel.ownerDevice.postValue("Disconnected")
                }
            }
        }
    }
}
