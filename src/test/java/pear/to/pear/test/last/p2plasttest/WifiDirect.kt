package pear.to.pear.test.last.p2plasttest

import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pGroup
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import java.net.InetAddress

/** What the Wi-Fi Direct framework tells the app about groups, as a device's framework tells it. */
object WifiDirect {
    /**
     * The default address ends in the name's length modulo 10, e.g. "Other phone" (11 characters)
     * gives 02:00:00:00:00:01; names of equal length share it.
     */
    fun device(name: String, address: String = "02:00:00:00:00:0${name.length % 10}") =
        WifiP2pDevice().apply { deviceName = name; deviceAddress = address }

    /**
     * The framework reports a formed group on 127.0.0.1: [activity]'s phone owns it (with [clients])
     * or is a client of [owner]. [broadcast] false leaves the broadcast to the caller (one reaches
     * every activity).
     */
    fun joinGroup(
        activity: MainActivity, isOwner: Boolean, owner: WifiP2pDevice, clients: List<WifiP2pDevice> = emptyList(),
        broadcast: Boolean = true
    ) {
        val p2p = shadowOf(activity.wifiP2pManager)
        p2p.setConnectionInfo(activity.channel, WifiP2pInfo().apply {
            groupFormed = true
            isGroupOwner = isOwner
            // With a loopback owner address, connections the app opens to the group owner stay in
            // this test's machine.
            groupOwnerAddress = InetAddress.getByName("127.0.0.1")
        })
        p2p.setGroupInfo(activity.channel, WifiP2pGroup().apply {
            setIsGroupOwner(isOwner)
            setOwner(owner)
            clients.forEach { addClient(it) }
        })
        // With broadcast false the caller can set the group for several activities and then send
        // one broadcast that reaches all of them.
        if (broadcast) connectionChanged(true)
    }

    /** The framework's (sticky) connection broadcast. */
    fun connectionChanged(connected: Boolean) {
        val state = if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        val detailed = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        // The broadcast is sticky, so a receiver registered later still gets the last connection
        // state.
        @Suppress("DEPRECATION")
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
            Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(detailed, 13, 0, true, state))
        )
        // Gives the receivers time to handle the broadcast.
        AppHost.settle(100)
    }
}
