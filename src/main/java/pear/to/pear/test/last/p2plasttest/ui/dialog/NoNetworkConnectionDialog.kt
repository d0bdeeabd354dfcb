package pear.to.pear.test.last.p2plasttest.ui.dialog

import pear.to.pear.test.last.p2plasttest.R

/**
 * Shown when Wi-Fi is off, or, for a Wi-Fi transfer, not connected to a network.
 */
class NoNetworkConnectionDialog : InfoDialog(
    R.string.wifi_troubles,
    R.string.dlg_no_network_description
)
