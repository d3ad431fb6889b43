package app.evolution

import app.billing2.PurchaseManager
import com.milerio.animal.aimix.ui.fragments.PremiumFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.jvm.internal.Ref

/**
 * Same flow as the monthly collector, but launches the weekly product. requireActivity throws if
 * the fragment is detached.
 */
class PremiumBillingLauncher(private val fragment: PremiumFragment, private val counter: Ref.IntRef) {
    suspend fun run(scope: CoroutineScope) {
        try {
            val purchaseManager = PurchaseManager.getInstance()
            PurchaseManager.launchSubscriptionPurchase(
                purchaseManager,
                fragment.requireActivity(),
                fragment.weeklyProductId,
                fragment.purchaseCallback
            )
            // Cancelling both here and in finally ends the passed scope whether the launch returns
            // or throws.
            scope.cancel()
        } finally {
            // Cancels the launching scope so the block runs only once
            if (++counter.element >= 1) {
                scope.cancel()
            }
        }
    }
}
