/*
 * Runs evolutionRefreshCoroutine each time the owner reaches STARTED. It passes the caller's scope
 * and one counter, created per run call, so the count carries across lifecycle restarts.
 */
package app.evolution

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class EvolutionSetupJob(private val owner: LifecycleOwner, private val fragment: EvolutionFragment) {
    suspend fun run(scope: CoroutineScope) {
        val counter = Ref.IntRef()
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            evolutionRefreshCoroutine(scope, counter, fragment)
        }
    }
}
