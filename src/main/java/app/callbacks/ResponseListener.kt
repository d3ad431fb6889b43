/*
 * Reports the outcome of acknowledging a purchase to the log, naming the purchase's products and
 * the caller's tag; it changes no state.
 */
package app.callbacks

import android.util.Log
import app.extensions.isResponseOk
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Logs the acknowledgement of a non-consumable purchase. kind is the caller's tag for the log.
 */
class ResponseListener(
    private val purchase: Purchase,
    private val kind: Int
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // Only the OK code counts as acknowledged; every other response code is logged as an
        // error.
        if (billingResult.responseCode.isResponseOk()) {
            Log.d("BillingManager", "checkForAcknowledgements($kind): Payment has been successfully acknowledged for these products: ${purchase.products}")
        } else {
            Log.e("BillingManager", "checkForAcknowledgements($kind): Payment has been failed to acknowledge for these products: ${purchase.products}")
        }
    }
}
