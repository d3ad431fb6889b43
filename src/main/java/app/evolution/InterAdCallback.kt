/*
 * Runs the shared action only for kind 0; every other kind does nothing, and the action's result
 * is dropped.
 */
package app.evolution

import com.milerio.animal.aimix.ui.fragments.SlideVideoFragment

/**
 * The slide-video back interstitial's two callbacks (slideVideoBackAdJob): kind 0 runs once the ad
 * is over, or at once when none shows, and leaves the screen (the shared action); kind 1 runs when
 * a shown ad is closed, just before kind 0, and adds nothing.
 */
class InterAdCallback(
    private val fragment: SlideVideoFragment,
    private val action: () -> Any?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) action()
    }
}
