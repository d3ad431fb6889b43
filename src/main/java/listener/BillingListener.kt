/*
 * Adds one callback to the billing library's purchase-update listener, so a single object receives
 * both purchase flow results and the processed-purchases signal.
 */
package listener

import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * The billing layer's listener: the BillingClient reports purchase flow results to it, and
 * PurchaseProcessor tells it when the user's purchases have been read and processed.
 */
interface BillingListener : PurchasesUpdatedListener {
    fun processProductDetails()
}
