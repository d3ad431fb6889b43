/*
 * While the lifecycle owner is at least STARTED, runs EvolutionLoadJob on the fragment.
 * repeatOnLifecycle cancels the block when the owner drops below STARTED, reruns it on each
 * return, and suspends until the owner is destroyed.
 */
package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun evolutionCollectJob(
    lifecycleOwner: LifecycleOwner,
    fragment: EvolutionFragment,
    scope: CoroutineScope,
) {
    // Created outside the repeating block, so every rerun shares this one counter.
    val counter = Ref.IntRef()
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        EvolutionLoadJob(scope, counter, fragment)(this)
    }
}
