/*
 * ICloudException subtype for a missing stored password; message passed through.
 */
package pear.to.pear.test.last.p2plasttest.icloudapi

class ICloudNoStoredPasswordAvailableException(message: String) : ICloudException(message)
