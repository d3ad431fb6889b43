/*
 * Calls EvolutionFragment.resultEventty for the fragment and then C_2.i on the scope. The finally
 * block increments the caller's counter and calls C_2.i again, whether or not the call threw.
 */
package app.evolution

import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import sa.C_2

suspend fun evolutionCloseJob(
    scope: CoroutineScope,
    counter: Ref.IntRef,
    fragment: EvolutionFragment,
) {
    try {
        EvolutionFragment.resultEventty(fragment)
        C_2.i(scope)
    } finally {
        val count = ++counter.element
        if (count >= 1) {
            C_2.i(scope)
        }
    }
}
