/*
 * Raised when the given account needs two-step authentication; message names it.
 */
package pear.to.pear.test.last.p2plasttest.icloudapi

class ICloud2SARequiredException(appleId: String) : ICloudException("Two-step authentication required for account: $appleId")
