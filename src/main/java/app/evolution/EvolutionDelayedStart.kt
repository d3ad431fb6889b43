/*
 * After a two-second pause, starts the evolution ad flow on the main thread within the fragment's
 * lifecycle.
 */
package app.evolution

import androidx.lifecycle.lifecycleScope
import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun evolutionDelayedStart(fragment: EvolutionFragment) {
    delay(2000L)

    fragment.lifecycleScope.launch(
        Dispatchers.Main
    ) {
        // The launched coroutine passes its own scope, so the ad step's cancellation ends only
        // this launch.
        evolutionAdLauncher(this, fragment, fragment)
    }
}
