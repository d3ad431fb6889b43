/*
 * Handles the purchases returned by a billing update: it logs a result for each one, reports that
 * result to the BillingManager, and sends acknowledge or consume requests through the repository's
 * billing client. A null list ends the work after a single failure report. For each purchased,
 * unacknowledged entry, the whole list is walked again. If that entry matches a consumable product
 * ID, unacknowledged items are acknowledged and already acknowledged ones are consumed, with
 * replies going into a shared index-to-result map; otherwise every unacknowledged item is only
 * acknowledged. Replies arrive later on the listeners, so this function returns before any request
 * completes.
 */
package app.billing

import android.util.Log
import app.analytics.AnalyticsLogger
import app.core.CallbackDispatcher
import app.callbacks.ResponseListener
import app.events.BillingError
import app.billing3.AcknowledgeListener as AcknowledgeResultListener
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase

suspend fun acknowledgePurchases(
    purchases: List<Purchase>?,
    billingManager: BillingManager
) {
    // Null and empty are handled differently: null reports a failure once, while an empty list
    // runs the loop zero times and reports nothing.
    if (purchases == null) {
        AnalyticsLogger.log(BillingError.PURCHASING_NO_PURCHASES_FOUND)
        BillingManager.refreshPurchases(billingManager, false, "No purchases found")
        return
    }
    for (purchase in purchases) {
        val products = purchase.products
        var isConsumable = false
        // A purchase counts as consumable if any one of its product IDs is in the consumable set;
        // once set, the flag never goes back to false for that purchase.
        for (productId in products) {
            if (billingManager.consumableProductIds.toList().contains(productId)) {
                isConsumable = true
            }
        }
        // 1 is the purchased state
        if (purchase.purchaseState != 1) {
            // Entries in any other state, such as pending, are reported as failures and skipped
            // without being acknowledged.
            AnalyticsLogger.log(BillingError.PURCHASING_FAILURE)
            BillingManager.refreshPurchases(billingManager, false, "Failed to make transaction")
            continue
        }
        AnalyticsLogger.log(BillingError.PURCHASING_SUCCESSFULLY)
        // Success is reported before any acknowledge or consume request is sent, so it does not
        // wait on their outcome.
        BillingManager.refreshPurchases(billingManager, true, "Successfully Consumed")
        if (!purchase.isAcknowledged) {
            if (isConsumable) {
                val repository = billingManager.repository
                val onConsumed = NativeEvent(0)
                // The count covers the whole list, not only this purchase: with three entries of
                // which two are unacknowledged, the log shows 2.
                val pending = purchases.count { !it.isAcknowledged }
                Log.i(
                    "BillingManager",
                    "checkForAcknowledgements: $pending purchase(s) needs to be acknowledge"
                )
                // Every index starts at false through putIfAbsent, and each listener receives this
                // same map, its own index and onConsumed.
                val results = HashMap<Int, Boolean>()
                purchases.forEachIndexed { index, item ->
                    results.putIfAbsent(index, false)
                    val acknowledged = item.isAcknowledged
                    val billingClient = repository.billingClient
                    if (!acknowledged) {
                        val builder = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(item.purchaseToken)
                        billingClient.acknowledgePurchase(
                            builder.build(),
                            AcknowledgeResultListener(repository, item, results, index, onConsumed)
                        )
                    } else {
                        // Items that are already acknowledged go to consumeAsync instead of being
                        // acknowledged again.
                        val params = ConsumeParams.newBuilder()
                            .setPurchaseToken(item.purchaseToken).build()
                        billingClient.consumeAsync(params, CallbackDispatcher(results, index, onConsumed))
                    }
                }
            } else {
                val repository = billingManager.repository
                val pending = purchases.count { !it.isAcknowledged }
                Log.i(
                    "BillingManager",
                    "checkForAcknowledgements: $pending purchase(s) needs to be acknowledge"
                )
                for (item in purchases) {
                    if (!item.isAcknowledged) {
                        val builder = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(item.purchaseToken)
                        val params = builder.build()
                        // ResponseListener receives the item and the value 16; no result map is
                        // kept in this branch.
                        val listener = ResponseListener(item, 16)
                        repository.billingClient.acknowledgePurchase(params, listener)
                    }
                }
            }
        }
    }
}
