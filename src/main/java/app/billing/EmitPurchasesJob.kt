/*
 * Passes the purchase list to the manager's events emitter, suspending for as long as emit does.
 */
package app.billing

import com.android.billingclient.api.Purchase

suspend fun emitPurchases(billingManager: BillingManager, purchases: ArrayList<Purchase>) {
    billingManager.events.emit(purchases)
}
