/*
 * Runs one pass of the evolution screen's start-up work. If the evolution has not succeeded, it
 * shows the overlay and passes "evolution_loading" to j_2.q. It then calls resultEventty and
 * preloads an interstitial before cancelling the given scope. As in EvolutionAdTask, the finally
 * block counts the pass and cancels the scope even if a step throws.
 */
package app.evolution

import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.jvm.internal.Ref

class EvolutionLoadTask(
    private val coroutineScope: CoroutineScope,
    private val finallyCount: Ref.IntRef,
    private val fragment: EvolutionFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (!fragment.isSuccessfulEvolution) {
                EvolutionFragment.showEvolutionOverlay(fragment)
                fragment.activity?.let { com.facebook.appevents.j_2.q(it, "evolution_loading") }
            }
            EvolutionFragment.resultEventty(fragment)
            fragment.preloadInterstitial()
            coroutineScope.cancel()
        } finally {
            if (++finallyCount.element >= 1) {
                coroutineScope.cancel()
            }
        }
    }
}
