package pear.to.pear.test.last.p2plasttest.utils

import android.app.Application
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.android.billingclient.api.SkuDetails
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.concurrent.TimeUnit
import pear.to.pear.test.last.p2plasttest.R

object Utils {

    /**
     * Logs an analytics event with no parameters. The application argument is accepted for the
     * callers that pass it and is not needed for logging.
     */
    fun firebaseEventSend(context: Context, event: String, application: Application? = null) {
        // A null bundle logs the event name with no parameters.
        FirebaseAnalytics.getInstance(context).logEvent(event, null)
    }

    /**
     * Manufacturer and model, capitalised, e.g. "Samsung SM-G991B"; a model that already starts
     * with the manufacturer is shown alone.
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER ?: ""
        val model = Build.MODEL ?: ""
        // For example, MANUFACTURER "Xiaomi" with MODEL "xiaomi 13" gives "Xiaomi 13"; MODEL
        // "Pixel 7" from "Google" gives "Google Pixel 7".
        return if (model.startsWith(manufacturer, ignoreCase = true)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    private fun capitalize(text: String): String =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    /**
     * File-system path of a picked file: file URIs, external-storage, downloads and media documents,
     * and content URIs with a data column; null when the URI has none.
     */
    fun getPath(context: Context, uri: Uri): String? {
        if ("file".equals(uri.scheme, ignoreCase = true)) {
            // A file URI already carries the path.
            return uri.path
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            when (uri.authority) {
                "com.android.externalstorage.documents" -> {
                    // Ids look like "primary:DCIM/a.jpg". limit = 2 keeps any further colons in
                    // the path. Volumes other than primary fall through to null.
                    val split = docId.split(":", limit = 2)
                    if (split.size == 2 && "primary".equals(split[0], ignoreCase = true)) {
                        return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    }
                }

                "com.android.providers.downloads.documents" -> {
                    // Some download documents carry the file path itself after "raw:".
                    if (docId.startsWith("raw:")) {
                        return docId.removePrefix("raw:")
                    }
                    // A numeric id is looked up in the public downloads table. Any other id falls
                    // through to null.
                    docId.toLongOrNull()?.let { id ->
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), id
                        )
                        return getDataColumn(context, contentUri, null, null)
                    }
                }

                "com.android.providers.media.documents" -> {
                    val split = docId.split(":", limit = 2)
                    if (split.size == 2) {
                        // Ids look like "image:42". The prefix picks the table and the number
                        // selects the row by _id.
                        val contentUri = when (split[0]) {
                            "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            else -> MediaStore.Files.getContentUri("external")
                        }
                        return getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                    }
                }
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // Other content URIs are asked directly for their _data column.
            return getDataColumn(context, uri, null, null)
        }
        // Reached for other document authorities and for ids that match none of the forms above.
        return null
    }

    /**
     * The _data column of the first row; null on any failure.
     */
    @Suppress("DEPRECATION")
    private fun getDataColumn(
        context: Context,
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        return try {
            // use closes the cursor on every path, including an exception inside the block.
            context.contentResolver.query(
                uri, arrayOf(MediaStore.MediaColumns.DATA), selection, selectionArgs, null
            )?.use { cursor: Cursor ->
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                // getColumnIndex gives -1 when the provider lacks the column, and an empty cursor
                // has no first row; both give null.
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            }
        } catch (e: Exception) {
            // Any failure from the provider, such as a refused or unknown URI, reads as no path.
            null
        }
    }

    /**
     * The last segment of a path: "/storage/emulated/0/DCIM/a.jpg" gives "a.jpg".
     */
    fun getFileName(path: String): String = path.substringAfterLast('/')

    /**
     * Category of a picked file from its URI alone: media documents by their "image:"/"video:"/"audio:"
     * id, anything else by the MIME type of its file extension. What is not image, video or audio is a
     * "document"; only a null URI gives null.
     */
    fun getType(uri: Uri?): String? {
        if (uri == null) return null
        if (uri.authority == "com.android.providers.media.documents") {
            // Media document ids are "type:id", so the prefix names the category without a query.
            when (uri.lastPathSegment?.substringBefore(':')) {
                "image" -> return "image"
                "video" -> return "video"
                "audio" -> return "audio"
            }
        }
        val name = uri.lastPathSegment ?: ""
        // A name without a dot gives an empty extension, hence no MIME type, and it falls to
        // "document".
        val extension = name.substringAfterLast('.', "").lowercase(Locale.ROOT)
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
        return when {
            mime.startsWith("image/") -> "image"
            mime.startsWith("video/") -> "video"
            mime.startsWith("audio/") -> "audio"
            else -> "document"
        }
    }

    fun navToPurchaseInsideFragment(navController: NavController) {
        navController.navigate(R.id.purchaseInsideFragment)
    }

    fun navigateWithSlideAnimation(navController: NavController, directions: NavDirections) {
        // Enter and exit animate the forward move. The pop pair slides the other way on back.
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)
            .build()
        navController.navigate(directions, navOptions)
    }

    /**
     * Adds a fixed 86,400,000 ms, so 0 gives 86400000. It is not calendar-aware: across a
     * daylight-saving change, the wall-clock time moves by an hour.
     */
    fun add24Hours(timeMillis: Long): Long = timeMillis + TimeUnit.HOURS.toMillis(24)

    /**
     * Wraps a LiveData value that must be handled once, such as an error shown as a toast.
     */
    open class Event<out T>(private val content: T) {
        // Readable by anyone, but changed only by getContentIfNotHandled.
        var hasBeenHandled = false
            private set

        /**
         * The content on the first call, null on every later one.
         */
        fun getContentIfNotHandled(): T? {
            return if (hasBeenHandled) {
                null
            } else {
                // Set before returning, so any later call, from this observer or another, gets
                // null.
                hasBeenHandled = true
                content
            }
        }
    }

    /**
     * Prices of a SkuDetails, formatted in the SKU's own currency (priceCurrencyCode) from
     * priceAmountMicros, with the default locale's currency format, e.g. "$29.99".
     */
    object SkuUtils {
        /**
         * The full price, e.g. 29.99 USD gives "$29.99".
         */
        fun convertPrice(sku: SkuDetails): String = format(sku, amount(sku))

        /**
         * The price divided evenly over the given number of periods, e.g. a yearly 52.00 USD over 52
         * weeks gives "$1.00"; callers pass 4 (weeks of a month), 7, 12, 30, 52 and 365.
         */
        fun calculatePeriodPrice(sku: SkuDetails, periods: Int): String {
            // A count of zero or less would divide by zero or flip the sign, so the full price is
            // shown instead.
            if (periods <= 0) return convertPrice(sku)
            // Double division, so 29.99 / 12 = 2.4991..., which the formatter rounds to "$2.50".
            return format(sku, amount(sku) / periods)
        }

        /**
         * The struck-through "before discount" price: factor is the discount in percent, so the old
         * price is price * 100 / (100 - factor); e.g. 30.00 USD with factor 60 gives "$75.00" and
         * with factor 25 gives "$40.00".
         */
        fun calculateOldPrice(sku: SkuDetails, factor: Int): String {
            // Below 1 the old price would not exceed the price, and at 100 or more the divisor is
            // zero or negative; both show the plain price.
            if (factor <= 0 || factor >= 100) return convertPrice(sku)
            return format(sku, amount(sku) * 100 / (100 - factor))
        }

        /**
         * Billing amounts are in micros, so 29,990,000 gives 29.99.
         */
        private fun amount(sku: SkuDetails): Double = sku.priceAmountMicros / 1_000_000.0

        private fun format(sku: SkuDetails, amount: Double): String {
            return try {
                // Symbol position and separators follow the default locale, while the currency
                // itself comes from the SKU.
                val formatter = NumberFormat.getCurrencyInstance()
                // Throws IllegalArgumentException for a code Java does not know, which is caught
                // below.
                val currency = Currency.getInstance(sku.priceCurrencyCode)
                formatter.currency = currency
                // java.text keeps the locale currency's decimals (e.g. "¥100.00"); use the SKU currency's own.
                formatter.minimumFractionDigits = currency.defaultFractionDigits
                formatter.maximumFractionDigits = currency.defaultFractionDigits
                formatter.format(amount)
            } catch (e: IllegalArgumentException) {
                // Fallback: the amount with two decimals, then the raw code, such as "29.99 USD".
                String.format(Locale.getDefault(), "%.2f %s", amount, sku.priceCurrencyCode)
            }
        }
    }
}
