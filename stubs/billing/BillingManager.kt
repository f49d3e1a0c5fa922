// Stand-in for the billing library's manager (hypersoft billing, not served here): owns the BillingClient,
// the product request and the callbacks; e() starts a connection for a list of product ids.
package billing

import android.content.Context
import android.net.ConnectivityManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.hypersoft.billing.enums.BillingState
import com.hypersoft.billing.helper.BillingConnectionListener
import state.BillingStateHolder

class BillingManager(private val context: Context) {
    class Request {
        var productIdsList = emptyList<String>()
        var productDetailsList = emptyList<ProductDetails>()
    }

    /** Called with (success, isPremium, message) once the owned products are known. */
    var purchaseCallback: ((Boolean, Boolean, String) -> Unit)? = null
    /** Purchase-flow listener: (purchased, message). */
    var d: ((Boolean, String) -> Unit)? = null
    private val request = Request()
    private val client = BillingClient()

    fun requestBuilder() = request

    fun getClient() = client

    @Suppress("DEPRECATION")
    fun isConnected() =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    fun e(productIds: List<String>, callback: (Boolean, Boolean, String) -> Unit) {
        purchaseCallback = callback
        val failure = when {
            productIds.isEmpty() -> BillingState.EMPTY_PRODUCT_ID_LIST
            !isConnected() -> BillingState.NO_INTERNET_CONNECTION
            else -> null
        }
        request.productIdsList = productIds
        if (failure != null) {
            BillingStateHolder.publish(failure)
            callback(false, false, failure.s)
        } else {
            BillingStateHolder.publish(BillingState.CONNECTION_ESTABLISHING)
            client.startConnection(BillingConnectionListener(callback, this))
        }
    }
}
