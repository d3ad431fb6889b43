package app.evolution

import androidx.lifecycle.LifecycleOwner
import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

suspend fun evolutionAdLauncher(
    scope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
    fragment: EvolutionFragment
) {
    // A fresh counter per launch, so the coroutine's increment takes it from 0 to 1.
    val idx = Ref.IntRef()
    androidx.lifecycle.Z_2.l(lifecycleOwner) {
        evolutionAdCoroutine(scope, idx, fragment)
    }
}
