/*
 * Handles the result of a purchase acknowledgement by starting an asynchronous consume of the same
 * purchase token through the manager's billing client, then logging the outcome. The consume
 * result goes to a CallbackDispatcher built from the extras map, index and native callback, which
 * this listener only passes along.
 */
package app.billing3

import android.util.Log
import app.billing.NativeEvent
import app.core.CallbackDispatcher
import app.extensions.isResponseOk
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase

class AcknowledgeListener(
    private val manager: BillingManager,
    private val purchase: Purchase,
    private val extras: HashMap<Int, Boolean>,
    private val index: Int,
    private val callback: NativeEvent
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        val consumeParams =
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

        val consumeListener = CallbackDispatcher(extras, index, callback)

        manager.billingClient.consumeAsync(consumeParams, consumeListener)

        // Branches on isResponseOk applied to the response code; either branch only writes a log
        // line naming the purchase's products.
        when (billingResult.responseCode.isResponseOk()) {
            true -> Log.d(
                "BillingManager",
                "checkForAcknowledgements: Payment has been successfully acknowledged for these products: ${purchase.products}"
            )
            false -> Log.e(
                "BillingManager",
                "checkForAcknowledgements: Payment has been failed to acknowledge for these products: ${purchase.products}"
            )
        }
    }
}
