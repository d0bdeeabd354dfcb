package pear.to.pear.test.last.p2plasttest.receiver

import android.net.wifi.p2p.WifiP2pManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import pear.to.pear.test.last.p2plasttest.WifiP2pHostShadow

/** The Wi-Fi P2P host, plus a record of the group requests the app made ("create", "remove"). */
@Implements(WifiP2pManager::class)
class GroupCallsShadow : WifiP2pHostShadow() {
    companion object {
        val calls = ArrayList<String>()

        @Resetter
        @JvmStatic
        fun resetCalls() {
            calls.clear()
            resetHost()
        }
    }

    @Implementation
    override fun createGroup(channel: WifiP2pManager.Channel?, listener: WifiP2pManager.ActionListener?) {
        calls.add("create")
        super.createGroup(channel, listener)
    }

    @Implementation
    override fun removeGroup(channel: WifiP2pManager.Channel?, listener: WifiP2pManager.ActionListener?) {
        calls.add("remove")
        super.removeGroup(channel, listener)
    }
}
