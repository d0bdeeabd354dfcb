package pear.to.pear.test.last.p2plasttest

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.OpenableColumns
import android.text.SpannableString
import android.text.Spanned
import android.text.format.Formatter
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.view.doOnAttach
import androidx.fragment.app.Fragment
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pear.to.pear.test.last.p2plasttest.model.TransferInfo

/**
 * Request code of the system file picker; MainActivity.onActivityResult reads the result.
 */
const val FILE_CHOOSER_REQUEST = 69

fun View.makeGone() {
    visibility = View.GONE
}

/**
 * Shows the view; with a duration it fades in from transparent to maxAlpha.
 */
fun View.makeVisible(duration: Long = 0L, maxAlpha: Float = 1f) {
    // A zero or negative duration shows the view at once and leaves alpha as it was.
    if (duration > 0L) {
        // Alpha is set to 0 before the view becomes visible so it does not flash at full opacity.
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(maxAlpha).setDuration(duration).start()
    } else {
        visibility = View.VISIBLE
    }
}

/**
 * The app's preferences: the same file (named after the package) as SharedPreferencesUtils, as the
 * keys they share require.
 */
fun getPref(context: Context): SharedPreferences =
    context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

fun showToastLong(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_LONG).show()
}

/**
 * Runs block after the delay unless the lifecycle owner of the view is destroyed first. A view
 * that is not attached yet (e.g. in onCreateView) starts waiting once it is attached.
 */
fun View.delayOnLifecycle(durationMillis: Long, block: () -> Unit) {
    // Runs at once if the view is already attached.
    doOnAttach { view ->
        view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            delay(durationMillis)
            block()
        }
    }
}

/**
 * Opens the system picker for any number of files of any type.
 */
fun Activity.fileChooser() {
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        type = "*/*"
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
    }
    startActivityForResult(intent, FILE_CHOOSER_REQUEST)
}

/**
 * Size in bytes from the content resolver (or the file itself for a file URI); null if unknown.
 */
fun getFileSize(context: Context, uri: Uri): Long? {
    if ("file".equals(uri.scheme, ignoreCase = true)) {
        // A missing file or a URI without a path gives null.
        return uri.path?.let { File(it) }?.takeIf { it.exists() }?.length()
    }
    return try {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
            ?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.SIZE)
                // A negative index means the provider has no size column. A null value means the
                // size is unknown.
                if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) {
                    cursor.getLong(index)
                } else {
                    null
                }
            }
    } catch (e: Exception) {
        null
    }
}

/**
 * Returns 0 for an empty list.
 */
fun ArrayList<Long>.getTotalSize(): Long = sum()

/**
 * Human-readable total size of one category, e.g. "12 MB".
 */
fun mathSizeFormatted(context: Context, list: ArrayList<TransferInfo>): String =
    Formatter.formatShortFileSize(context, list.sumOf { it.size ?: 0L })

fun mathSizeLong(context: Context, sizes: ArrayList<Long>): String =
    Formatter.formatShortFileSize(context, sizes.sum())

/**
 * The number of selected files, as text.
 */
fun ArrayList<String>.mathSizeString(): String = size.toString()

/**
 * Opens the share sheet with the app's Play Store link.
 */
fun shareApp(context: Context) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(
            Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/details?id=${context.packageName}"
        )
    }
    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_app)))
}

fun isLocationEnabled(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return LocationManagerCompat.isLocationEnabled(locationManager)
}

/**
 * Opens the app's Play Store page to rate it and records ALREADY_RATE, so it is asked once.
 */
fun makeReview(activity: Activity) {
    openPlayStorePage(activity, activity.packageName)
    // The flag is set even when neither the store app nor a browser opened, since openSite only
    // logs that case.
    getPref(activity).edit().putBoolean("ALREADY_RATE", true).apply()
}

private fun openPlayStorePage(context: Context, packageName: String) {
    try {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        )
    } catch (e: ActivityNotFoundException) {
        openSite(context, "https://play.google.com/store/apps/details?id=$packageName")
    }
}

fun openSite(context: Context, url: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/**
 * The string with arg filled in, the arg part drawn in the accent colour.
 */
fun getColoredText(fragment: Fragment, @StringRes resId: Int, arg: String): CharSequence {
    val text = fragment.getString(resId, arg)
    val spannable = SpannableString(text)
    // Colours the first occurrence of arg, which may lie in the template text before the filled-in
    // argument. An empty arg is not coloured.
    val start = text.indexOf(arg)
    if (arg.isNotEmpty() && start >= 0) {
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(fragment.requireContext(), R.color.blue_sub)),
            start,
            start + arg.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannable
}

fun Fragment.appInstalledOrNot(packageName: String): Boolean {
    return try {
        requireContext().packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Opens the Play Store page of the companion app that the receiver screen checks for.
 */
fun Context.goToGpOpenQrCode() {
    openPlayStorePage(this, "com.check.application")
}

/**
 * Copies the text to the clipboard and confirms it in a snackbar on the view.
 */
fun Context.copy(text: String, view: View) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip label is the copied text itself.
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    Snackbar.make(view, R.string.copied_to_clipboard, Snackbar.LENGTH_SHORT).show()
}
