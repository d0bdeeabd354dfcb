package pear.to.pear.test.last.p2plasttest.ui.dialog

import androidx.fragment.app.activityViewModels
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.viewmodel.MainViewModel

/**
 * Asks the receiver, on the result screen while files are still coming, whether to cancel.
 *
 * The wire protocol has no close signal from the receiver, so cancelling removes the Wi-Fi Direct
 * group (MainActivity.disconnect): the socket breaks on both phones, and the sender's transfer
 * fails over to its main screen. Here the receiver state is reset the way the result screen's own
 * OK does, and the user goes back to the main screen.
 */
class CancelReceivingFilesDialog : ConfirmDialog(
    R.string.do_you_want_to_cancel_the_transfer,
    R.string.transfer_will_be_canceled_on_both_devices,
    R.string.dlg_cancel_receiving,
    R.string.continue_
) {
    /**
     * Activity scope, so this is the same MainViewModel the result screen uses.
     */
    private val viewModel: MainViewModel by activityViewModels()

    override fun onConfirm() {
        val activity = requireActivity() as MainActivity
        // Emptied before disconnect, so the result screen does not keep showing the files of a
        // cancelled transfer.
        viewModel.receiverFiles.postValue(arrayListOf())
        viewModel.receiverFilesIds.postValue(arrayListOf())
        // Removes the group, breaking the socket on both phones.
        activity.disconnect()
        // Dismissed before navigating, so the dialog does not stay on top of the main screen.
        dismiss()
        activity.navController().navigate(R.id.action_resultReceiver_to_mainFragment)
    }
}
