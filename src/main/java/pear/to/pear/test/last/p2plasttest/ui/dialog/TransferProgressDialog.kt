package pear.to.pear.test.last.p2plasttest.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.databinding.DialogTransferProgressBinding

/**
 * Progress of one transfer batch, not cancelable.
 *
 * [type] 1..4 is the sender's category (pictures, videos, audio, files), with [total] files in the
 * batch; [type] 0 is the receiver, whose total arrives with [updateTextReceiver].
 *
 * The transfer tasks may update the dialog before its view exists (the receiver even calls show
 * from its background thread), so the counts live in fields and are drawn in onViewCreated and on
 * every update that finds the view.
 *
 * The default values give the no-argument constructor the FragmentManager needs to recreate it.
 */
class TransferProgressDialog(
    private var total: Int? = null,
    private val type: Int = 0
) : DialogFragment() {

    private var _binding: DialogTransferProgressBinding? = null
    /**
     * Files done so far in this batch. The sender adds to it; the receiver overwrites it.
     */
    private var done = 0

    init {
        // The layout draws its own title; the window gets none.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        // Back and taps outside are ignored, so the dialog stays until the transfer code dismisses
        // it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogTransferProgressBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.tvTitle?.setText(
            when (type) {
                1 -> R.string.dlg_transfer_sending_pictures
                2 -> R.string.dlg_transfer_sending_videos
                3 -> R.string.dlg_transfer_sending_audio
                4 -> R.string.dlg_transfer_sending_files
                else -> R.string.dlg_transfer_receiving
            }
        )
        showProgress()
    }

    /**
     * Sender: [step] more files of the batch are sent (the task passes 1 per file).
     */
    fun updateTextSender(step: Int) {
        done += step
        showProgress()
    }

    /**
     * Receiver: [received] of [total] files of the batch are in.
     */
    fun updateTextReceiver(received: Int, total: Int) {
        // The receiver reports absolute counts, so a repeated report does not count twice.
        done = received
        this.total = total
        showProgress()
    }

    private fun showProgress() {
        // There is no view before onCreateView or after onDestroyView. The counts wait in the
        // fields for the next draw.
        val binding = _binding ?: return
        val count = total ?: 0
        // A max of at least 1 keeps the bar valid while the total is 0 or unknown. For example, 3
        // done of 10 fills 30%.
        binding.progressBar.max = maxOf(count, 1)
        binding.progressBar.progress = done
        // Until the total is known (the receiver starts with 0) no count is shown.
        binding.tvProgress.text =
            if (count > 0) getString(R.string.dlg_transfer_count, done, count) else ""
    }

    override fun onStart() {
        super.onStart()
        fitDialogWindow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that a late update finds no view and only stores its counts.
        _binding = null
    }
}
