package pear.to.pear.test.last.p2plasttest.ui.dialog

import pear.to.pear.test.last.p2plasttest.R

/**
 * Shown when Send is tapped while this phone is the group owner ("HOST"), i.e. already receiving.
 */
class DeviceIsReceiverAlreadyDialog : InfoDialog(
    R.string.dlg_device_is_receiver_title,
    R.string.dlg_device_is_receiver_description
)
