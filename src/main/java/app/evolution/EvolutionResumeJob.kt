/*
 * Runs EvolutionLoadTask each time the lifecycle reaches STARTED, giving it the calling scope and
 * a fresh counter; because the task cancels that same scope, the repeating ends once its
 * cancellation takes effect.
 */
package app.evolution

import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class EvolutionResumeJob(
    private val lifecycle: androidx.lifecycle.LifecycleOwner,
    private val fragment: EvolutionFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val evolutionLoadTask = EvolutionLoadTask(scope, Ref.IntRef(), fragment)
        lifecycle.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED, evolutionLoadTask)
    }
}
