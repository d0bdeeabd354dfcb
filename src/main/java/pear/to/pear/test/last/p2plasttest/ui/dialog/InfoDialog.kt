package pear.to.pear.test.last.p2plasttest.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import pear.to.pear.test.last.p2plasttest.databinding.DialogWarningBinding

/**
 * Base of the dialogs that only tell the user something: the dialog_warning layout with its own
 * title and description, closed with ivClose (or Back / a tap outside).
 */
abstract class InfoDialog(
    @StringRes private val titleRes: Int,
    @StringRes private val descriptionRes: Int
) : DialogFragment() {

    init {
        // The layout draws its own title; the window gets none.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    /**
     * Called each time the view is created; texts come from the constructor arguments.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // false because the DialogFragment attaches the returned view itself.
        val binding = DialogWarningBinding.inflate(inflater, container, false)
        binding.tvTitle.setText(titleRes)
        binding.tvDescription.setText(descriptionRes)
        // Closing runs nothing else; subclasses add no action.
        binding.ivClose.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // After super.onStart the dialog is showing and its window can be sized.
        fitDialogWindow()
    }
}

/**
 * Makes the dialog window 90% of the screen wide and see-through, so the layout's own rounded
 * background is what the user sees. Called from onStart, when the window exists.
 */
internal fun DialogFragment.fitDialogWindow() {
    // Truncated to whole pixels. For example, a 1080 px wide screen gives 972.
    val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
    // With no dialog or no window, nothing is changed.
    dialog?.window?.apply {
        // Transparent so the window's default background does not show around the layout's rounded
        // corners.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only the width is fixed; the height follows the content.
        setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
