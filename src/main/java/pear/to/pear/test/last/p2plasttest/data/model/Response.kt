/*
 * Wraps one mutable string; as a data class, its equality and hashing depend on info alone.
 */
package pear.to.pear.test.last.p2plasttest.data.model

data class Response(var info: String)
