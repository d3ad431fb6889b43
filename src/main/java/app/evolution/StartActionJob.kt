package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Esegue [RunActionJob] tramite il lifecycle di [lifecycleOwner].
 *
 * Parametri:
 * - lifecycleOwner:
 *        - owner del lifecycle a cui è legato il job
 * - stateHolder:
 *        - EvolutionStateHolder da invocare
 *
 * Lo scope chiamante viene cancellato dopo il primo passaggio.
 */
suspend fun CoroutineScope.StartActionJob(
    lifecycleOwner: LifecycleOwner,
    stateHolder: EvolutionStateHolder<*>
) {
    // Counter is created per call, so the holder is invoked once before the scope is cancelled,
    // even if invoke throws.
    val restartCount = Ref.IntRef()
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        this@StartActionJob.RunActionJob(restartCount, stateHolder)
    }
}
