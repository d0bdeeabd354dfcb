/*
 * Serializable item entry; its receivingState can be reassigned in place.
 */
package pear.to.pear.test.last.p2plasttest.domain.models

import java.io.Serializable

/**
 * Because receivingState is a var constructor property, changing it also changes equals and
 * hashCode results.
 */
data class TransferInfoClass(
    val title: Int,
    val size: Long,
    val chosenCount: Int,
    var receivingState: ReceivingState
) : Serializable
