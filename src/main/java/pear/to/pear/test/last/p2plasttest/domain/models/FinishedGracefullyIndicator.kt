/*
 * Serializable value holder wrapping one Int; data class equality compares that Int.
 */
package pear.to.pear.test.last.p2plasttest.domain.models

import java.io.Serializable

data class FinishedGracefullyIndicator(
    val i: Int
) : Serializable
