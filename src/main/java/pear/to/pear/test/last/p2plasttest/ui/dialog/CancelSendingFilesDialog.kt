package pear.to.pear.test.last.p2plasttest.ui.dialog

import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ads.CloseConnectionListener

/**
 * Asks the sender whether to cancel the transfer. Confirming calls [listener] (the funnel then
 * sends the close signal to the receiver) and closes the dialog; the other button only closes it.
 *
 * The default value gives the no-argument constructor the FragmentManager needs to recreate it; a
 * recreated dialog has no listener and only closes.
 */
class CancelSendingFilesDialog(
    private val listener: CloseConnectionListener? = null
) : ConfirmDialog(
    R.string.do_you_want_to_cancel_the_transfer,
    R.string.transfer_will_be_canceled_on_both_devices,
    R.string.cancel_sending,
    R.string.continue_
) {
    override fun onConfirm() {
        // A recreated dialog has a null listener, so confirming sends no close signal.
        listener?.onClose()
        // Closes the dialog after the listener has returned.
        dismiss()
    }
}
