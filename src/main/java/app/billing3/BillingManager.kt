/*
 * Wraps a BillingClient for three jobs: picking the lowest-priced phase of a subscription offer,
 * settling purchases by acknowledging or consuming them, and querying product details as a suspend
 * call. checkForAcknowledgements sends each unacknowledged purchase to acknowledgePurchase with a
 * TaskContinuation listener. For an already acknowledged purchase, it consumes the token if any of
 * that purchase's products is in the delivered list. queryDetails first checks that the client is
 * ready and that the product list is not empty; if either check fails, it logs an analytics error
 * and returns an empty list. Otherwise it suspends until the listener built around the
 * continuation resumes it.
 */
package app.billing3

import android.util.Log
import app.analytics.AnalyticsLogger
import app.callbacks.ExecutorHolder
import app.events.BillingError
import app.task.TaskContinuation
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import sa.L_2

class BillingManager(val billingClient: BillingClient) {
    companion object {
        /**
         * Returns the cheapest pricing phase of the offer, so the user is charged the minimum amount.
         * @param offerDetails offer whose pricing phases are compared
         */
        fun getCheapestPricingPhase(offerDetails: ProductDetails.SubscriptionOfferDetails): ProductDetails.PricingPhase? {
            // A single phase is returned directly, without comparing prices.
            if (offerDetails.pricingPhases.pricingPhaseList.size == 1) {
                return offerDetails.pricingPhases.pricingPhaseList[0]
            }
            var cheapestPhase: ProductDetails.PricingPhase? = null
            var minPrice = Long.MAX_VALUE
            for (phase in offerDetails.pricingPhases.pricingPhaseList) {
                // Strict less-than keeps the first of equally priced phases, so micros of 0,
                // 4990000 and 0 yield the first zero-priced phase; an empty phase list returns
                // null.
                if (phase.priceAmountMicros < minPrice) {
                    minPrice = phase.priceAmountMicros
                    cheapestPhase = phase
                }
            }
            return cheapestPhase
        }
    }

    fun checkForAcknowledgements(purchases: List<Purchase>, deliveredProducts: List<String>) {
        Log.i("BillingManager", "checkForAcknowledgements: ${purchases.count { !it.isAcknowledged }} purchase(s) needs to be acknowledge")
        for (purchase in purchases) {
            if (!purchase.isAcknowledged) {
                val ackParams =
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                        .build()
                val acknowledgePurchaseListener = TaskContinuation(
                    this,
                    purchase,
                    deliveredProducts
                )
                billingClient.acknowledgePurchase(
                    ackParams,
                    acknowledgePurchaseListener
                )
            } else {
                // Each acknowledged purchase gets its own launched coroutine on the L_2.b context,
                // so the outer loop does not wait for its consume request.
                CoroutineScope(L_2.b).launch {
                    for (sku in purchase.products) {
                        if (deliveredProducts.contains(sku)) {
                            val consumeParams =
                                ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                                    .build()
                            val consumeResponseListener =
                                ConsumeResponseListener { billingResult, outToken ->
                                }
                            billingClient.consumeAsync(
                                consumeParams,
                                consumeResponseListener
                            )
                            // The break stops the product scan at the first delivered product, so
                            // a purchase token is consumed at most once here even when several of
                            // its products were delivered.
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * The result is either an empty list or the list the continuation is resumed with.
     */
    suspend fun queryDetails(products: List<QueryProductDetailsParams.Product>): List<ProductDetails> {
        // Readiness is checked before emptiness, so a disconnected client logs CONNECTION_INVALID
        // even when the request list is also empty.
        if (!billingClient.isReady) {
            AnalyticsLogger.log(
                BillingError.CONNECTION_INVALID
            )
            return emptyList<ProductDetails>()
        }

        if (products.isEmpty()) {
            AnalyticsLogger.log(
                BillingError.USER_QUERY_LIST_EMPTY
            )
            return emptyList<ProductDetails>()
        }

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()
        // Suspends the caller until the ExecutorHolder wrapping the continuation resumes it with
        // the queried details.
        return suspendCancellableCoroutine { continuation ->
            billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                ExecutorHolder(continuation)
            )
        }
    }
}
