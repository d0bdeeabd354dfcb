/*
 * Wraps an install referrer client as a one-argument callback that ends its connection, whatever
 * cause is passed, including null.
 */
package characteristic.pick.capable

import com.android.installreferrer.api.InstallReferrerClient

internal class ReferrerClientCloser(
    private val referrerClient: InstallReferrerClient,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        referrerClient.endConnection()
    }
}
