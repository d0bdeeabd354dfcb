/*
 * Transfer kinds, each paired with a string value used for lookups.
 */
package pear.to.pear.test.last.p2plasttest.domain.models

enum class TypeOfTransfer(val value: String) {
    CLONE("CLONE"), FILE_TRANSFER("FILE_TRANSFER");

    companion object {
        private val map = entries.associateBy(TypeOfTransfer::value)
        /**
         * The lookup is exact and case-sensitive, so "CLONE" maps to CLONE while "clone" returns
         * null.
         */
        fun fromValue(value: String) = map[value]
    }
}
