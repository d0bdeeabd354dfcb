/*
 * Builds its message from reason (null becomes empty), appending " (code)" when code exists.
 */
package pear.to.pear.test.last.p2plasttest.icloudapi

open class ICloudAPIResponseException(reason: String?, val code: String? = null) :
    ICloudException(buildString {
        append(reason ?: "")
        if (code != null) append(" ($code)")
    })
