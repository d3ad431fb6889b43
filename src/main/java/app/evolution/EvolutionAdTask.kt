/*
 * Runs one pass of showing an interstitial ad for an EvolutionFragment, passing
 * EvolutionAdCallback instances of kinds 1 and 2, and then cancels the given scope. The finally
 * block counts the pass in the shared IntRef and cancels the scope again, so the scope is
 * cancelled even when showInter throws.
 */
package app.evolution

import ads.AdsStorageHolder
import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.jvm.internal.Ref

class EvolutionAdTask(
    private val coroutineScope: CoroutineScope,
    private val finallyCount: Ref.IntRef,
    private val fragment: EvolutionFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            AdsStorageHolder.getAdsStorage().showInter(
                fragment.adsHelperLazy.value,
                false,
                EvolutionAdCallback(fragment, 1),
                EvolutionAdCallback(fragment, 2)
            )
            coroutineScope.cancel()
        } finally {
            if (++finallyCount.element >= 1) {
                coroutineScope.cancel()
            }
        }
    }
}
