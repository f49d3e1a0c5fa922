// Stand-in for the billing library's connection listener (com.hypersoft.billing, not served here): once
// connected, reports whether any requested product is owned, then fetches the products' details.
package com.hypersoft.billing.helper

import billing.BillingManager
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.hypersoft.billing.enums.BillingState
import state.BillingStateHolder

class BillingConnectionListener(
    private val purchaseCallback: (Boolean, Boolean, String) -> Unit,
    private val billingConnector: BillingManager
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingResponseCode.OK) {
            BillingStateHolder.publish(BillingState.CONNECTION_FAILED)
            purchaseCallback(false, false, billingResult.debugMessage)
            return
        }
        val request = billingConnector.requestBuilder()
        val client = billingConnector.getClient()
        client.queryPurchasesAsync { result, ownedProductIds ->
            purchaseCallback(result.responseCode == BillingResponseCode.OK, ownedProductIds.any { it in request.productIdsList }, result.debugMessage)
        }
        BillingStateHolder.publish(BillingState.CONSOLE_PRODUCTS_FETCHING)
        client.queryProductDetailsAsync(request.productIdsList) { result, details ->
            request.productDetailsList = details
            BillingStateHolder.publish(
                when {
                    result.responseCode != BillingResponseCode.OK -> BillingState.CONSOLE_PRODUCTS_FETCHING_FAILED
                    details.isEmpty() -> BillingState.CONSOLE_PRODUCTS_NOT_EXIST
                    else -> BillingState.CONSOLE_PRODUCTS_FETCHED
                }
            )
        }
    }
}
