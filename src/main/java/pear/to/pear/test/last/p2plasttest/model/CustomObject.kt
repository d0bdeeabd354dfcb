/*
 * Mutable holder for a nullable name plus two Long counters that both start at zero.
 */
package pear.to.pear.test.last.p2plasttest.model

class CustomObject {
    var name: String? = null
    var dataIncrement: Long = 0
    var totalProgress: Long = 0
}
