package pear.to.pear.test.last.p2plasttest.billing

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity
import pear.to.pear.test.last.p2plasttest.utils.Utils

/**
 * Wraps the Play Billing client. The pro state comes only from billing's own answers: the owned
 * purchases found at start-up, or a purchase the purchase flow reports.
 */
class BillingHelper(private val activity: MainActivity) {
    /**
     * null until billing has answered, then true when a purchased product is owned.
     */
    private val isProData = MutableLiveData<Boolean?>()

    /**
     * An Event with the message when a product query fails, null when one succeeds.
     */
    val skuQueryError = MutableLiveData<Utils.Event<String>?>()

    /**
     * Called for purchase flows started through launchBillingFlow. Cancelled and failed flows are
     * only logged and leave the pro state as it was.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        when (result.responseCode) {
            // A null list becomes empty. handlePurchases then returns false and nothing is posted,
            // so an OK with no purchases never turns pro off.
            BillingClient.BillingResponseCode.OK -> handlePurchases(purchases.orEmpty())
            // Billing says the product is owned already, so its owned purchases are read again.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> queryPurchases()
            else -> Log.d(TAG, "purchase flow ended: ${result.responseCode} ${result.debugMessage}")
        }
    }

    /**
     * Public and replaceable so a test can put its own client in place before init().
     */
    var billingClient: BillingClient = BillingClient.newBuilder(activity)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()

    /**
     * Read-only view; only this class posts values.
     */
    fun isPro(): LiveData<Boolean?> = isProData

    /**
     * Connects to billing. When the connection is set up the owned purchases decide the pro
     * state; when billing is unavailable the user counts as not pro.
     */
    fun init() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // queryPurchases posts the pro state once both product types have answered.
                    queryPurchases()
                } else {
                    Log.d(TAG, "billing setup failed: ${billingResult.responseCode}")
                    // postValue can be called from any thread, so the callback thread does not
                    // matter.
                    isProData.postValue(false)
                }
            }

            // Only logged. isProData keeps its last value.
            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "billing service disconnected")
            }
        })
    }

    /**
     * Reads the owned subscriptions and one-time products, then handles both lists together.
     */
    private fun queryPurchases() {
        // Both callbacks write these, always inside synchronized(owned).
        val owned = ArrayList<Purchase>()
        var answers = 0
        val types = listOf(BillingClient.SkuType.SUBS, BillingClient.SkuType.INAPP)
        types.forEach { type ->
            billingClient.queryPurchasesAsync(type) { result, purchases ->
                synchronized(owned) {
                    // A failed type adds nothing but still counts as an answer, so one failure
                    // cannot stall the result. For example, if SUBS fails and INAPP holds one
                    // purchased product, the user is still pro.
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        owned.addAll(purchases)
                    }
                    answers++
                    if (answers == types.size && !handlePurchases(owned)) {
                        isProData.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * Purchased products make the user pro; each is acknowledged if needed and passed to the
     * purchase check. Pending purchases change nothing. Returns whether any was purchased.
     */
    private fun handlePurchases(purchases: List<Purchase>): Boolean {
        // PENDING and UNSPECIFIED purchases are dropped here, so they neither make the user pro
        // nor get acknowledged.
        val purchased = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        purchased.filter { !it.isAcknowledged }.forEach { purchase ->
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            // Asynchronous, and its result is only logged. The pro state does not wait for it.
            billingClient.acknowledgePurchase(params) { result ->
                Log.d(TAG, "acknowledge: ${result.responseCode}")
            }
        }
        // Posts nothing on false, so each caller decides. The purchase listener leaves the state
        // alone, while queryPurchases posts false.
        if (purchased.isEmpty()) return false
        isProData.postValue(true)
        // The billing callback thread may not be the main thread, so the activity is called on its
        // UI thread.
        activity.runOnUiThread { activity.sendBillingCheck(purchased) }
        return true
    }

    /**
     * Asks billing for the products' details. Ids starting with "purchase_" are one-time
     * products and are asked for as INAPP, the rest as SUBS; the callback gets both answers
     * joined. If the client is not ready or any answer is not OK, the error is posted and the
     * callback is not called.
     */
    fun querySubSku(skus: List<String>, callback: (List<SkuDetails>) -> Unit) {
        if (!billingClient.isReady) {
            skuQueryError.postValue(Utils.Event("Billing is not ready"))
            return
        }
        // Yields at most two groups, so there are at most two queries. For example, ["purchase_a",
        // "month", "purchase_b"] gives INAPP [purchase_a, purchase_b] and SUBS [month].
        val groups = skus.groupBy {
            if (it.startsWith("purchase_")) BillingClient.SkuType.INAPP else BillingClient.SkuType.SUBS
        }
        // An empty skus list calls back at once with nothing and leaves skuQueryError as it was.
        if (groups.isEmpty()) {
            callback(emptyList())
            return
        }
        val details = ArrayList<SkuDetails>()
        var answers = 0
        // If both queries fail, the message of the later answer is kept.
        var error: String? = null
        groups.forEach { (type, ids) ->
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(ids)
                .setType(type)
                .build()
            billingClient.querySkuDetailsAsync(params) { result, list ->
                synchronized(details) {
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        details.addAll(list.orEmpty())
                    } else {
                        // An empty or null debugMessage falls back to the response code, for
                        // example "Error 6".
                        error = result.debugMessage?.takeIf { it.isNotEmpty() }
                            ?: "Error ${result.responseCode}"
                    }
                    answers++
                    if (answers == groups.size) {
                        // Copied to a local so the smart cast works on a var captured by the
                        // lambda.
                        val message = error
                        if (message != null) {
                            skuQueryError.postValue(Utils.Event(message))
                        } else {
                            // Clears the error a previous query left.
                            skuQueryError.postValue(null)
                            // Runs while holding the lock, on the thread billing answered on.
                            callback(details.toList())
                        }
                    }
                }
            }
        }
    }

    /**
     * The returned BillingResult is not read. The outcome arrives in purchasesUpdatedListener.
     */
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) {
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()
        billingClient.launchBillingFlow(activity, params)
    }

    companion object {
        private const val TAG = "BillingHelper"
    }
}
