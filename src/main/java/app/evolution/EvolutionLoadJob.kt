/*
 * Runs EvolutionFragment.resultEventty for the fragment, then cancels parentScope. The finally
 * block increments the shared counter and cancels again, so parentScope is cancelled even when the
 * call throws.
 */
package app.evolution

import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class EvolutionLoadJob(
    private val parentScope: CoroutineScope,
    private val completionCounter: Ref.IntRef,
    private val fragment: EvolutionFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            EvolutionFragment.resultEventty(fragment)
            parentScope.cancel()
        } finally {
            val newValue = ++completionCounter.element
            if (newValue >= 1) {
                parentScope.cancel()
            }
        }
    }
}
