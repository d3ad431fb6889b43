/*
 * Launches the lifetime in-app purchase from the fragment's activity with the fragment's callback,
 * through a newly created purchase manager, then cancels the calling scope.
 */
package app.evolution

import app.billing2.PurchaseManager
import com.milerio.animal.aimix.ui.fragments.PremiumFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

suspend fun premiumPurchaseCoroutine(
    scope: CoroutineScope,
    ref: kotlin.jvm.internal.Ref.IntRef,
    fragment: PremiumFragment
) {
    try {
        // requireActivity throws if the fragment is detached; the finally block still cancels the
        // scope.
        PurchaseManager.defaultFactory.create().purchaseInApp(
            fragment.requireActivity(),
            fragment.lifetimeProductId,
            fragment.purchaseCallback
        )
        scope.cancel()
    } finally {
        // Stop the launching scope once the block has run
        if (++ref.element >= 1) {
            scope.cancel()
        }
    }
}
