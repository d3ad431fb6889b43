/*
 * Invokes the state holder once and then cancels the receiver scope; the finally block bumps the
 * counter and cancels again even if the invoke throws.
 */
package app.evolution

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

suspend fun CoroutineScope.RunActionJob(restartCounter: Ref.IntRef, stateHolder: EvolutionStateHolder<*>) {
    try {
        stateHolder.invoke()
        cancel()
    } finally {
        restartCounter.element++
        if (restartCounter.element >= 1) {
            cancel()
        }
    }
}
