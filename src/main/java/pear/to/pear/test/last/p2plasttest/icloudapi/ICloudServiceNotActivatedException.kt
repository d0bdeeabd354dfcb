/*
 * API response error subtype; reason and optional code form its message.
 */
package pear.to.pear.test.last.p2plasttest.icloudapi

class ICloudServiceNotActivatedException(reason: String, code: String? = null) : ICloudAPIResponseException(reason, code)
