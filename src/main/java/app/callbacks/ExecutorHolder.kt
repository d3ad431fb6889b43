/*
 * Turns Play Billing's callback-style product details query into a suspending call by resuming the
 * waiting continuation with whatever list the store sent.
 */
package app.callbacks

import android.util.Log
import app.extensions.isResponseOk
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Hands a product details answer to the coroutine waiting for it in billing3.BillingManager's
 * queryDetails. A failed query gives the (empty) list the store returned.
 */
class ExecutorHolder(
    private val continuation: CancellableContinuation<List<ProductDetails>>
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetails: MutableList<ProductDetails>) {
        // A failed response is only logged, not thrown, so the caller still resumes and gets the
        // list as given.
        if (!billingResult.responseCode.isResponseOk()) {
            Log.e("BillingManager", "queryProductDetails failed: ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
        // A continuation that was cancelled or already resumed is skipped, so a late or second
        // callback cannot resume it again.
        if (continuation.isActive) {
            continuation.resume(productDetails)
        }
    }
}
