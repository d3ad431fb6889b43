/*
 * Starts the lifetime in-app purchase when the owner reaches STARTED. The counter made here
 * outlives each restart, and the purchase step cancels the scope after running.
 */
package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.ui.fragments.PremiumFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

suspend fun premiumLauncher(
    scope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
    fragment: PremiumFragment
) {
    val idx = Ref.IntRef()
    lifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
        premiumPurchaseCoroutine(scope, idx, fragment)
    }
}
