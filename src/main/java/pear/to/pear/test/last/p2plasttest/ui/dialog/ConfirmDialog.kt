package pear.to.pear.test.last.p2plasttest.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import pear.to.pear.test.last.p2plasttest.databinding.DialogConfirmBinding

/**
 * Base of the dialogs that ask the user to choose: the dialog_confirm layout with its own title,
 * description and button texts. btnYes runs [onConfirm]; btnNo only closes the dialog.
 */
abstract class ConfirmDialog(
    @StringRes private val titleRes: Int,
    @StringRes private val descriptionRes: Int,
    @StringRes private val yesRes: Int,
    @StringRes private val noRes: Int
) : DialogFragment() {

    /**
     * setStyle must be called before the dialog is created, so it is called from the constructor.
     */
    init {
        // The layout draws its own title; the window gets none.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    /** What choosing btnYes does. */
    abstract fun onConfirm()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container only supplies layout params; false because the DialogFragment attaches the
        // returned view.
        val binding = DialogConfirmBinding.inflate(inflater, container, false)
        binding.tvTitle.setText(titleRes)
        binding.tvDescription.setText(descriptionRes)
        binding.btnYes.setText(yesRes)
        binding.btnNo.setText(noRes)
        // Dismissing is left to onConfirm. The base does not close the dialog after it runs.
        binding.btnYes.setOnClickListener { onConfirm() }
        binding.btnNo.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Must follow super.onStart, which shows the dialog and so makes its window available.
        fitDialogWindow()
    }
}
