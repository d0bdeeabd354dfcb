/*
 * Connection method choices, with NONE standing for no chosen method.
 */
package pear.to.pear.test.last.p2plasttest.domain.models

enum class TypeOfConnectionMethod {
    DIRECT, WIFI, NONE
}
