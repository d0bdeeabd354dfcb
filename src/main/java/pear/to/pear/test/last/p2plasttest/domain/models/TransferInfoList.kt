/*
 * Serializable transfer summary with sender, totals and its item entries.
 */
package pear.to.pear.test.last.p2plasttest.domain.models

import java.io.Serializable

/**
 * totalSize and chosenCount are stored as given, not computed from listOfObjects.
 */
data class TransferInfoList(
    val totalSize: Long,
    val chosenCount: Int,
    val senderName: String,
    val listOfObjects: List<TransferInfoClass>
) : Serializable
