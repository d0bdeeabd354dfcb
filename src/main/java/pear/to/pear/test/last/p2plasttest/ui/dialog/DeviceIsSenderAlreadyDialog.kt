package pear.to.pear.test.last.p2plasttest.ui.dialog

import pear.to.pear.test.last.p2plasttest.R

/**
 * Shown when Receive is tapped while this phone is a connected client ("CLIENT"), i.e. already sending.
 */
class DeviceIsSenderAlreadyDialog : InfoDialog(
    R.string.dlg_device_is_sender_title,
    R.string.dlg_device_is_sender_description
)
