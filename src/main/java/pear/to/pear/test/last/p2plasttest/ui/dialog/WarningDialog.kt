package pear.to.pear.test.last.p2plasttest.ui.dialog

import pear.to.pear.test.last.p2plasttest.R

/**
 * Shown by MainActivity when the picker result cannot be read (NumberFormatException).
 */
class WarningDialog : InfoDialog(
    R.string.something_went_wrong,
    R.string.dlg_warning_description
)
