/*
 * Builds a billing service on each invoke from the manager's client: kind 0 gives a
 * BillingRepository and any other kind gives a PurchaseRequestValidator.
 */
package app.billing

import app.billing3.BillingManager as BillingRepository
import app.billing3.PurchaseRequestValidator

class ServiceFactory(val manager: BillingManager, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> BillingRepository(manager.billingClient)
            else -> PurchaseRequestValidator(manager.billingClient)
        }
    }
}
