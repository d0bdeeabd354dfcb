/*
 * Callback contract with one onClose method, called to report a close event.
 */
package pear.to.pear.test.last.p2plasttest.ads

interface CloseConnectionListener {
    fun onClose()
}
