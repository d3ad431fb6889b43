/*
 * Maps its kind to an EvolutionActionDispatcher action and runs it at once; each call makes a new
 * dispatcher.
 */
package app.evolution

import com.milerio.animal.aimix.ui.fragments.EvolutionFragment

/**
 * The evolution interstitial's two callbacks (EvolutionAdTask): kind 1 runs once the ad is over,
 * or at once when none shows, and ends the fusion (EvolutionActionDispatcher 2: the loading
 * overlay while the video is not ready, then the result); kind 2 runs when a shown ad is closed
 * and stops the shimmer (EvolutionActionDispatcher 1).
 */
class EvolutionAdCallback(private val fragment: EvolutionFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind 1 maps to action 2; kind 2 and every other value map to action 1.
            1 -> EvolutionActionDispatcher(fragment, 2).invoke()
            else -> EvolutionActionDispatcher(fragment, 1).invoke()
        }
    }
}
