/*
 * Shows an interstitial through the shared ads storage, using the fragment's lazily built helper,
 * then cancels the calling scope.
 */
package app.evolution

import ads.AdsStorageHolder
import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

suspend fun evolutionAdCoroutine(
    scope: CoroutineScope,
    ref: kotlin.jvm.internal.Ref.IntRef,
    fragment: EvolutionFragment
) {
    try {
        // The two callbacks hand actions 3 and 4 to EvolutionActionDispatcher. Which one runs, and
        // what the false flag means, are left to showInter.
        AdsStorageHolder.getAdsStorage().showInter(
            fragment.adsHelperLazy.value,
            false,
            { EvolutionActionDispatcher(fragment, 3)() },
            { EvolutionActionDispatcher(fragment, 4)() }
        )
        scope.cancel()
    } finally {
        // Stop the launching scope once the block has run
        if (++ref.element >= 1) {
            scope.cancel()
        }
    }
}
