/*
 * Describes one file by its URI and name, with a type and size that may be null.
 */
package pear.to.pear.test.last.p2plasttest.model

import android.net.Uri

data class TransferInfo(val uri: Uri, val fileName: String, val type: String?, val size: Long?)
