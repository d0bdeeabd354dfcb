/*
 * Role of the local user in a transfer: sending or receiving.
 */
package pear.to.pear.test.last.p2plasttest.domain.models

enum class TypeOfUser {
    SENDER, RECEIVER
}
