package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Z_2
import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun evolutionCollectJob(
    lifecycleOwner: LifecycleOwner,
    fragment: EvolutionFragment,
    scope: CoroutineScope,
) {
    // A fresh counter per launch, so increments from one run never carry into another.
    val counter = Ref.IntRef()
    // The load job runs inside the lifecycle-bound block on the owner.
    Z_2.l(lifecycleOwner) {
        EvolutionLoadJob(scope, counter, fragment)(this)
    }
}
