/*
 * Runs slideVideoBackAdJob each time the lifecycle owner reaches STARTED and cancels it when the
 * owner stops, so the ad step repeats on every restart.
 */
package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.ui.fragments.SlideVideoFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun slideVideoBackLaunchJob(
    lifecycleOwner: LifecycleOwner,
    fragment: SlideVideoFragment,
    scope: CoroutineScope,
) {
    // All reruns share this counter, so its count grows across restarts.
    val counter = Ref.IntRef()
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        slideVideoBackAdJob(scope, counter, fragment)
    }
}
