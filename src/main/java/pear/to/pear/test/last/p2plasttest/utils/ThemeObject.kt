package pear.to.pear.test.last.p2plasttest.utils

/**
 * Resource ids and the analytics event for one tutorial screen in one theme. The trailing comments
 * name the resources used by the white theme.
 */
data class ThemeObject(

    // screen tutorial
    val progressBarDrawable: Int, // ic_progress_white_1
    val mainImageDrawable: Int, // ic_tut_white_1
    val background: Int, // white
    val titleTextColor: Int, // _32324D
    val descrTextColor: Int, // _8E8EA9
    val buttonTint: Int, // _615793

    // common
    val progressDrawable: Int, // progress_drawable_white
    val progressTint: Int, // _9A94BA
    val progressTitleColor: Int, // _32324D
    val uncheckedProgressNameColor: Int, // _F0EFF5
    val openEvent: String

)
