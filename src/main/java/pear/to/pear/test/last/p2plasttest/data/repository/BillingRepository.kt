/*
 * Forwards billing check data to the API and returns its untyped result.
 */
package pear.to.pear.test.last.p2plasttest.data.repository

import android.util.Log
import javax.inject.Inject
import kotlinx.serialization.json.JsonPrimitive
import pear.to.pear.test.last.p2plasttest.data.network.api.BillingApi

class BillingRepository @Inject constructor(private val billingApi: BillingApi) {
    /**
     * The result is Any?, so callers must check its type themselves.
     */
    suspend fun check(data: Map<String, JsonPrimitive>): Any? {

        val res = billingApi.check(data)
        Log.d("d", "d")
        return res
    }
}
