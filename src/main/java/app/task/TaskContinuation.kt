/*
 * Built per purchase with the billing manager, the purchase and the consumable product ids. When
 * the acknowledgement answers, it logs the outcome. It then uses the manager's billing client to
 * consume the purchase if any of its products matches.
 */
package app.task

import android.util.Log
import app.billing3.BillingManager
import app.extensions.isResponseOk
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase

/**
 * Acknowledgement listener of billing3.BillingManager.checkForAcknowledgements: logs the result,
 * then consumes the purchase when one of its products is among the delivered (consumable) ones.
 */
class TaskContinuation(
    private val manager: BillingManager,
    private val purchase: Purchase,
    private val deliveredProducts: List<String>
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode.isResponseOk()) {
            Log.d("BillingManager", "checkForAcknowledgements: Payment has been successfully acknowledged for these products: ${purchase.products}")
        } else {
            Log.e("BillingManager", "checkForAcknowledgements: Payment has been failed to acknowledge for these products: ${purchase.products}")
        }
        // This check runs whatever the acknowledgement result was. For example, products [a, b]
        // are consumed when a or b is delivered, and an empty delivered list consumes nothing.
        if (purchase.products.any { it in deliveredProducts }) {
            val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            // The consume result is only logged; the purchase token the callback also receives is
            // ignored.
            manager.billingClient.consumeAsync(consumeParams) { result, _ ->
                Log.d("BillingManager", "checkForAcknowledgements: consumed: Code: ${result.responseCode} -- ${result.debugMessage}")
            }
        }
    }
}
