/*
 * Starts the monthly subscription purchase for the premium screen. It passes the PurchaseManager
 * instance, the hosting activity, the monthly product id and the fragment's purchase callback to
 * launchSubscriptionPurchase, then cancels the given scope.
 */
package app.evolution

import app.billing2.PurchaseManager
import com.milerio.animal.aimix.ui.fragments.PremiumFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.jvm.internal.Ref

class PremiumBillingCollector(private val fragment: PremiumFragment, private val counter: Ref.IntRef) {
    suspend fun run(scope: CoroutineScope) {
        try {
            val purchaseManager = PurchaseManager.getInstance()
            PurchaseManager.launchSubscriptionPurchase(
                purchaseManager,
                fragment.requireActivity(),
                fragment.monthlyProductId,
                fragment.purchaseCallback
            )
            scope.cancel()
        } finally {
            // Cancels the launching scope so the block runs only once
            if (++counter.element >= 1) {
                scope.cancel()
            }
        }
    }
}
