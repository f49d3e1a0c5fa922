// Stand-in for Google Play Billing's BillingClient (com.android.billingclient, not served here): a store
// that offers no products and in which nothing is owned until a test calls purchase().
package com.android.billingclient.api

import android.app.Activity

class BillingResult(val responseCode: Int, val debugMessage: String = "")

class ProductDetails(val productId: String)

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
}

class BillingClient {
    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_UNAVAILABLE = 4
    }

    private var ready = false
    private val ownedProductIds = LinkedHashSet<String>()

    fun startConnection(listener: BillingClientStateListener) {
        ready = true
        // This reports OK at once, on the calling thread; the library's client binds the Play
        // service first, answers later and can report a failure.
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    private fun result(message: String = "") =
        if (ready) BillingResult(BillingResponseCode.OK, message)
        else BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected")

    /** isFeatureSupported(PRODUCT_DETAILS): supported once connected. */
    fun b() = result()

    /** No product is on offer here, so no id has details. */
    fun queryProductDetailsAsync(productIds: List<String>, listener: (BillingResult, List<ProductDetails>) -> Unit) =
        listener(result(), emptyList())

    /**
     * Like the product query, this calls its listener before returning; the library's queries
     * answer asynchronously.
     */
    fun queryPurchasesAsync(listener: (BillingResult, List<String>) -> Unit) =
        listener(result(), ownedProductIds.toList())

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) =
        if (ready) BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "No product is on offer") else result()

    /** Test hook: the account now owns productId, and every later purchases query reports it. */
    fun purchase(productId: String) {
        ownedProductIds += productId
    }
}
