/*
 * Waits two seconds, then launches evolutionLoadCoroutine on the main thread in the fragment's
 * lifecycleScope. The same fragment is passed as both the lifecycle owner and the evolution
 * fragment.
 */
package app.evolution

import androidx.lifecycle.lifecycleScope
import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun evolutionDelayCoroutine(evolutionFragment: EvolutionFragment) {
    delay(2000L)
    evolutionFragment.lifecycleScope.launch(Dispatchers.Main) {
        evolutionLoadCoroutine(
            this,
            evolutionFragment,
            evolutionFragment
        )
    }
}
