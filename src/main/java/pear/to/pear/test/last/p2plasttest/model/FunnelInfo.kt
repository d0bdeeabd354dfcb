/*
 * Holds four TransferInfo lists, one per media category, where any list may be null rather than
 * empty.
 */
package pear.to.pear.test.last.p2plasttest.model

import java.util.ArrayList

data class FunnelInfo(
    val images: ArrayList<TransferInfo>?,
    val videos: ArrayList<TransferInfo>?,
    val audios: ArrayList<TransferInfo>?,
    val files: ArrayList<TransferInfo>?
)
