/*
 * Suspends until the lifecycle owner is started. It then ends the fragment's shimmer loading,
 * preloads an interstitial and cancels the given scope.
 */
package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStarted
import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class SlideVideoInitJob(
    val evolutionLifecycle: LifecycleOwner,
    val fragment: EvolutionFragment
) {
    suspend operator fun invoke(evolutionScope: CoroutineScope) {
        var launchCount = 0
        // Runs once: the launching scope is cancelled after the first start.
        evolutionLifecycle.whenStarted {
            try {
                fragment.setShimmerLoading(false)
                fragment.preloadInterstitial()
                evolutionScope.cancel()
            } finally {
                // The finally block cancels the scope even if setShimmerLoading or
                // preloadInterstitial throws.
                if (++launchCount >= 1) {
                    evolutionScope.cancel()
                }
            }
        }
    }
}
