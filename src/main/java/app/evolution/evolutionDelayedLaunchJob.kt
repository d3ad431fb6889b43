/*
 * Waits two seconds when asked, then starts evolutionCollectJob in the fragment's lifecycleScope
 * on the main thread. The fragment is passed both as lifecycle owner and as target.
 */
package app.evolution

import androidx.lifecycle.lifecycleScope
import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun evolutionDelayedLaunchJob(delayEnabled: Boolean, fragment: EvolutionFragment) {
    if (delayEnabled) {
        delay(2000L)
    }
    // launch returns at once, so this function ends without waiting for collection.
    fragment.lifecycleScope.launch(Dispatchers.Main) {
        evolutionCollectJob(fragment, fragment, this)
    }
}
