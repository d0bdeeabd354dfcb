package pear.to.pear.test.last.p2plasttest.ui.dialog

import pear.to.pear.test.last.p2plasttest.R

/**
 * Shown by the peer list when a connection request fails or the other phone does not accept it.
 */
class ConnectionCanceledDialog : InfoDialog(
    R.string.dlg_connection_canceled_title,
    R.string.dlg_connection_canceled_description
)
