/*
 * Repeats EvolutionLoadingCollector whenever the owner is STARTED. The counter is created once
 * here and shared with every pass, along with the scope that the collector cancels after its pass.
 */
package app.evolution

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class EvolutionTeardownJob(private val owner: LifecycleOwner, private val fragment: EvolutionFragment) {
    suspend fun run(scope: CoroutineScope) {
        val counter = Ref.IntRef()
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            EvolutionLoadingCollector(fragment, counter).run(scope)
        }
    }
}
