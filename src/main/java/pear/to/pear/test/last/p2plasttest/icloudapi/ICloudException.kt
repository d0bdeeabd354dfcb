package pear.to.pear.test.last.p2plasttest.icloudapi

/**
 * Error instance for iCloud Connector
 */
open class ICloudException(message: String) : Exception(message)
