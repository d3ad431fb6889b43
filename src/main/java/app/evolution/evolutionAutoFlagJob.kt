/*
 * Waits 2.4 seconds, then sets the shared AppState flag only if the fragment is still added and
 * not destroyed.
 */
package app.evolution

import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlinx.coroutines.delay
import state.AppState

suspend fun evolutionAutoFlagJob(fragment: EvolutionFragment) {
    delay(2400L)
    // Guards against the fragment having gone away during the delay.
    if (!fragment.isDestroyed && fragment.isAdded) {
        AppState.getInstance().flag = true
    }
}
