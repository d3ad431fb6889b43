/*
 * Runs EvolutionAdTask each time lifecycleOwner reaches STARTED, with one counter created here and
 * shared across every repeat. The call suspends until the lifecycle is destroyed.
 */
package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun evolutionLoadCoroutine(
    scope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
    evolutionFragment: EvolutionFragment
) {
    val counter = Ref.IntRef()
    lifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
        // The task is built with the outer scope and then invoked with the repeat block's own
        // scope.
        EvolutionAdTask(scope, counter, evolutionFragment)(this)
    }
}
