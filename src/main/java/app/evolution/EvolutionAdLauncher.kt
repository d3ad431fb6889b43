/*
 * Runs the evolution interstitial when the owner reaches STARTED. The counter is made outside the
 * repeat block so restarts share it, and the ad step cancels the scope after running.
 */
package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

suspend fun evolutionAdLauncher(
    scope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
    fragment: EvolutionFragment
) {
    val idx = Ref.IntRef()
    lifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
        evolutionAdCoroutine(scope, idx, fragment)
    }
}
