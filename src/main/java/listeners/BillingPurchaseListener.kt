/*
 * Passes billing callbacks on to PurchaseManager through target.session. processProductDetails
 * reads the session's purchase details and reports them through onResult. onPurchasesUpdated
 * either acknowledges new purchases off the main thread or refreshes the purchases with the
 * failure message.
 */
package listeners

import android.util.Log
import app.billing.BillingManager
import app.billing.acknowledgePurchases
import app.billing2.PurchaseManager
import app.extensions.isResponseOk
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.BillingListener

/**
 * The listener billing setup gives the session (SplashStartTask). It reports to the app's
 * PurchaseManager ([target]) when the user's purchases have been read, and takes the results of
 * purchase flows: bought purchases are checked and acknowledged, which reads the purchases again.
 */
class BillingPurchaseListener(val target: PurchaseManager) : BillingListener {

    /** The user's purchases were read (an empty list when billing is unavailable). */
    fun onResult(purchaseDetailList: List<*>) {
        Log.d("UmaxBilling", "purchasesResult: $purchaseDetailList")
        // The list is only logged; the product listener always gets target.source and the same
        // fixed message.
        target.productListener.invoke(target.source, "Billing is installed")
    }

    override fun processProductDetails() {
        // A missing session or missing details gives an empty list, so onResult still reports.
        onResult(target.session?.purchaseDetails?.toList().orEmpty())
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Without a session the result is dropped.
        val session = target.session ?: return
        if (billingResult.responseCode.isResponseOk()) {
            // Running on IO keeps the acknowledgement off the calling thread, and the session's
            // handler receives any exception the coroutine throws.
            CoroutineScope(Dispatchers.IO + session.exceptionHandler).launch {
                acknowledgePurchases(purchases, session)
            }
        } else {
            BillingManager.refreshPurchases(session, false, billingResult.debugMessage)
        }
    }
}
