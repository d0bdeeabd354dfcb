package pear.to.pear.test.last.p2plasttest.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.databinding.DialogConfirmBinding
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
class CancelReceivingFilesDialog : DialogFragment() {

    private val viewModel: MainViewModel by activityViewModels()
    init {
        // The layout draws its own title; the window gets none.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    private var _binding: DialogConfirmBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.setText(R.string.do_you_want_to_cancel_the_transfer)
        binding.tvDescription.setText(R.string.transfer_will_be_canceled_on_both_devices)
        binding.btnYes.setText(R.string.dlg_cancel_receiving)
        binding.btnNo.setText(R.string.continue_)

        binding.btnYes.setOnClickListener {
            val activity = requireActivity() as MainActivity
            viewModel.receiverFiles.postValue(arrayListOf())
            viewModel.receiverFilesIds.postValue(arrayListOf())
            activity.disconnect()
            dismiss()
            activity.navController().navigate(R.id.action_resultReceiver_to_mainFragment)
        }
        binding.btnNo.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        fitDialogWindow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
