/*
 * Runs PremiumBillingLauncher with the fragment each time the owner reaches STARTED. The counter
 * is created once here, so every restart of the block shares it.
 */
package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.ui.fragments.PremiumFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

suspend fun premiumLaunchCoroutine(
    scope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
    fragment: PremiumFragment
) {
    val idx = Ref.IntRef()
    lifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
        PremiumBillingLauncher(fragment, idx).run(scope)
    }
}
