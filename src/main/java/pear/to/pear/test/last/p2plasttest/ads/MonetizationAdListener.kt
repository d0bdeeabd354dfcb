/*
 * Callback contract reporting either success or error, neither with arguments.
 */
package pear.to.pear.test.last.p2plasttest.ads

interface MonetizationAdListener {
    fun onSuccess()
    fun onError()
}
