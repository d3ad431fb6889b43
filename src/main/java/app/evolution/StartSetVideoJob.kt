/*
 * Each time the activity reaches STARTED, SetVideoJob applies videoPath to the fragment with a
 * counter shared across passes, and its cancellation of this scope ends the repeat after the first
 * pass.
 */
package app.evolution

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.StartSetVideoJob(
    activity: FragmentActivity,
    fragment: EvolutionFragment,
    videoPath: String
) {
    val restartCounter = Ref.IntRef()

    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        this@StartSetVideoJob.SetVideoJob(restartCounter, fragment, videoPath)
    }
}
