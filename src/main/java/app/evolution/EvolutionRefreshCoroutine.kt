/*
 * Turns off the fragment's shimmer loading, then calls sa.C_2.i with the scope. In finally it
 * increments the shared counter and calls sa.C_2.i again.
 */
package app.evolution

import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun evolutionRefreshCoroutine(
    scope: CoroutineScope,
    counter: Ref.IntRef,
    evolutionFragment: EvolutionFragment
) {
    try {
        evolutionFragment.setShimmerLoading(false)
        sa.C_2.i(scope)
    } finally {
        // Stops the launching scope so the block runs only once
        val i = counter.element + 1
        counter.element = i
        // With a counter starting at 0, i is at least 1 here. The call therefore runs on every
        // pass, even when setShimmerLoading throws.
        if (i >= 1) {
            sa.C_2.i(scope)
        }
    }
}
