/*
 * Stands in for the Play Billing client inside Robolectric tests: every modelled call answers at
 * once, on the calling thread, with an OK result built from the products and owned purchases the
 * test hands in. install puts the fake into the activity's BillingHelper and hands it the helper's
 * own PurchasesUpdatedListener. It then runs init() again and settles the main looper, so the
 * helper reloads through the fake. After that a test can change products or owned, read launched
 * to see which purchase flows the app started, or call completePurchase to deliver a paid purchase
 * through that same listener. Calls the fake does not model throw UnsupportedOperationException.
 */
package pear.to.pear.test.last.p2plasttest

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import pear.to.pear.test.last.p2plasttest.billing.BillingHelper
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity

/**
 * The Play Store for a test's own call: the products it offers, the purchases the user owns, and a purchase the test
 * completes. Installed in place of the client BillingHelper built, then BillingHelper.init() runs again through it.
 */
class FakeBillingClient(
    private val listener: PurchasesUpdatedListener,
    var products: List<SkuDetails>,
    var owned: List<Purchase>
) : BillingClient() {
    /** The products whose purchase flow was launched, in order. */
    val launched = ArrayList<SkuDetails>()
    /**
     * One OK result is shared by every answer, so no path through the fake ever reports an error
     * response code.
     */
    private val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

    /** Billing reports the purchase of [sku] as the Play Store does when the user pays. */
    fun completePurchase(sku: String) = listener.onPurchasesUpdated(ok, listOf(purchase(sku)))

    /**
     * Readiness and connection state are fixed, so code that checks them before querying always
     * goes on to query.
     */
    override fun isReady() = true
    /**
     * The setup callback runs synchronously inside startConnection, before it returns, not later
     * on a looper.
     */
    override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(ok)
    override fun endConnection() {}
    override fun getConnectionState() = ConnectionState.CONNECTED
    /**
     * Returns only products whose id is requested and whose type matches the query; for example
     * product("purchase_pack") is INAPP, so a SUBS query naming it gets an empty list.
     */
    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) =
        listener.onSkuDetailsResponse(ok, products.filter { it.sku in params.skusList && it.type == params.skuType })
    /**
     * Owned purchases come back only for subscription queries; an INAPP query always gets an empty
     * list, even if owned holds one-time purchases.
     */
    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(ok, if (skuType == SkuType.SUBS) owned else emptyList())
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // The unchecked cast takes whatever zzg() returns as the launched SkuDetails; the flow
        // itself never completes here, so a test calls completePurchase to finish it.
        @Suppress("UNCHECKED_CAST")
        launched.addAll(params.zzg() as List<SkuDetails>)
        return ok
    }
    /**
     * Acknowledgement always succeeds and changes nothing, and purchase() already marks every
     * purchase it builds as acknowledged.
     */
    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        listener.onAcknowledgePurchaseResponse(ok)

    /**
     * None of the calls from here down is modelled: any app path that reaches one throws
     * UnsupportedOperationException and fails the test.
     */
    override fun isFeatureSupported(feature: String) = throw UnsupportedOperationException()
    override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener) = throw UnsupportedOperationException()
    override fun showExternalOfferInformationDialog(a: Activity, l: com.android.billingclient.api.ExternalOfferInformationDialogListener) = throw UnsupportedOperationException()
    override fun showInAppMessages(a: Activity, p: com.android.billingclient.api.InAppMessageParams, l: com.android.billingclient.api.InAppMessageResponseListener) = throw UnsupportedOperationException()
    override fun consumeAsync(p: com.android.billingclient.api.ConsumeParams, l: com.android.billingclient.api.ConsumeResponseListener) = throw UnsupportedOperationException()
    override fun createAlternativeBillingOnlyReportingDetailsAsync(l: com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener) = throw UnsupportedOperationException()
    override fun createExternalOfferReportingDetailsAsync(l: com.android.billingclient.api.ExternalOfferReportingDetailsListener) = throw UnsupportedOperationException()
    override fun getBillingConfigAsync(p: com.android.billingclient.api.GetBillingConfigParams, l: com.android.billingclient.api.BillingConfigResponseListener) = throw UnsupportedOperationException()
    override fun isAlternativeBillingOnlyAvailableAsync(l: com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener) = throw UnsupportedOperationException()
    override fun isExternalOfferAvailableAsync(l: com.android.billingclient.api.ExternalOfferAvailabilityListener) = throw UnsupportedOperationException()
    override fun queryProductDetailsAsync(p: com.android.billingclient.api.QueryProductDetailsParams, l: com.android.billingclient.api.ProductDetailsResponseListener) = throw UnsupportedOperationException()
    override fun queryPurchaseHistoryAsync(p: com.android.billingclient.api.QueryPurchaseHistoryParams, l: com.android.billingclient.api.PurchaseHistoryResponseListener) = throw UnsupportedOperationException()
    override fun queryPurchaseHistoryAsync(t: String, l: com.android.billingclient.api.PurchaseHistoryResponseListener) = throw UnsupportedOperationException()
    override fun queryPurchasesAsync(p: com.android.billingclient.api.QueryPurchasesParams, l: PurchasesResponseListener) = throw UnsupportedOperationException()

    companion object {
        /** A subscription (or, for ids starting "purchase_", a one-time product) at [price] in [currency]. */
        fun product(sku: String, priceMicros: Long, currency: String = "USD"): SkuDetails {
            // The id prefix alone picks the product type: "purchase_" ids are one-time products,
            // every other id is a subscription.
            val type = if (sku.startsWith("purchase_")) SkuType.INAPP else SkuType.SUBS
            // The displayed price is the micros divided by a million as a Double, e.g. 4_990_000
            // micros in USD gives "USD 4.99" with price_amount_micros 4990000, while a whole
            // amount such as 1_000_000 shows as "USD 1.0".
            return SkuDetails(
                """{"productId":"$sku","type":"$type","price":"$currency ${priceMicros / 1_000_000.0}",""" +
                    """"price_amount_micros":$priceMicros,"price_currency_code":"$currency","title":"$sku","description":"$sku"}"""
            )
        }

        /** A purchased, acknowledged purchase of [sku]. */
        fun purchase(sku: String) = Purchase(
            """{"orderId":"GPA.0000-$sku","packageName":"pear.to.pear.test.last.p2plasttest","productId":"$sku",""" +
                """"purchaseTime":1,"purchaseState":0,"purchaseToken":"token-$sku","acknowledged":true}""",
            "signature"
        )

        /**
         * Puts a fake Play Store behind the activity's BillingHelper and runs its init() again through it: the
         * user owns [owned] and the store offers [products].
         */
        fun install(
            activity: MainActivity,
            products: List<SkuDetails> = emptyList(),
            owned: List<Purchase> = emptyList()
        ): FakeBillingClient {
            val helper = activity.billingHelper
            // Reads BillingHelper's private listener by reflection; renaming that field makes
            // install throw NoSuchFieldException.
            val field = BillingHelper::class.java.getDeclaredField("purchasesUpdatedListener").apply { isAccessible = true }
            // Passing the helper's own listener means completePurchase reaches the same handler
            // the real client would call.
            val fake = FakeBillingClient(field.get(helper) as PurchasesUpdatedListener, products, owned)
            // The swap must come before init(), so that the connection and queries init() starts
            // reach the fake and not the real client.
            helper.billingClient = fake
            helper.init()
            // Lets work posted to the main looper during init run before the test checks the
            // screen.
            AppHost.settle()
            return fake
        }
    }
}
