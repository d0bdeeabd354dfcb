/*
 * Declares a single no-argument callback that implementers supply and callers invoke.
 */
package pear.to.pear.test.last.p2plasttest.interfaces

interface RecreateAsyncTaskCallback {
    fun call()
}
