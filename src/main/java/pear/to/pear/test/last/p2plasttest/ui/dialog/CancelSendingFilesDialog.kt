package pear.to.pear.test.last.p2plasttest.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ads.CloseConnectionListener
import pear.to.pear.test.last.p2plasttest.databinding.DialogConfirmBinding

/**
 * Asks the sender whether to cancel the transfer. Confirming calls [listener] (the funnel then
 * sends the close signal to the receiver) and closes the dialog; the other button only closes it.
 *
 * The default value gives the no-argument constructor the FragmentManager needs to recreate it; a
 * recreated dialog has no listener and only closes.
 */
class CancelSendingFilesDialog(
    private val listener: CloseConnectionListener? = null
) : DialogFragment() {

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
        binding.btnYes.setText(R.string.cancel_sending)
        binding.btnNo.setText(R.string.continue_)

        binding.btnYes.setOnClickListener {
            listener?.onClose()
            dismiss()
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
