/*
 * Wraps a deserialized network payload of any type in a nullable info field that defaults to null.
 */
package pear.to.pear.test.last.p2plasttest.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse<T>(val info: T? = null)
