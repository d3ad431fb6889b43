package app.evolution

import androidx.lifecycle.LifecycleOwner
import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun evolutionLoadCoroutine(
    scope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
    evolutionFragment: EvolutionFragment
) {
    // Each call gets a new counter, shared with the start block so that its finally step can count
    // runs.
    val counter = Ref.IntRef()
    androidx.lifecycle.Z_2.l(lifecycleOwner) {
        EvolutionAdTask(scope, counter, evolutionFragment)(this)
    }
}
