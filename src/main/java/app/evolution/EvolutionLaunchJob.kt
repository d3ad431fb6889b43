package app.evolution

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Z_2
import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.EvolutionLaunchJob(activity: FragmentActivity, fragment: EvolutionFragment) {
    // A fresh counter per launch, so each run performs its step once.
    val restartCounter = Ref.IntRef()
    Z_2.l(activity) {
        evolutionCloseJob(this@EvolutionLaunchJob, restartCounter, fragment)
    }
}
