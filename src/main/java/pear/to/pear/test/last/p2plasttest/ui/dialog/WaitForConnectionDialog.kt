package pear.to.pear.test.last.p2plasttest.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.databinding.DialogWaitForConnectionBinding

/**
 * Shown by the peer list while a connection to [deviceName] is pending. The peer list dismisses it
 * when the role becomes "CLIENT" or the attempt fails; ivClose only closes the dialog.
 *
 * The default value gives the no-argument constructor the FragmentManager needs to recreate it.
 */
class WaitForConnectionDialog(private val deviceName: String = "") : DialogFragment() {

    init {
        // The layout draws its own title; the window gets none.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogWaitForConnectionBinding.inflate(inflater, container, false)
        binding.tvTitle.setText(R.string.dlg_wait_for_connection_title)
        // deviceName is not kept in arguments, so a recreated dialog has the default value here.
        binding.tvDescription.text = getString(R.string.dlg_wait_for_connection_description, deviceName)
        // Closing only hides the dialog. The pending connection attempt is left to the peer list.
        binding.ivClose.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists from onStart on, so its size is set here.
        fitDialogWindow()
    }
}
