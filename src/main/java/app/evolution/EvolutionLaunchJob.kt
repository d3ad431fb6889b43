/*
 * Each time the activity reaches STARTED, evolutionCloseJob runs with this outer scope, the
 * fragment and one counter that is shared across passes, so the count survives lifecycle restarts.
 */
package app.evolution

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.EvolutionLaunchJob(activity: FragmentActivity, fragment: EvolutionFragment) {
    val restartCounter = Ref.IntRef()
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        evolutionCloseJob(this@EvolutionLaunchJob, restartCounter, fragment)
    }
}
