/*
 * Ties playbackStepJob to the owner's STARTED state: the step runs each time the owner reaches
 * STARTED and is cancelled when it stops.
 */
package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun playbackLaunchJob(
    lifecycleOwner: LifecycleOwner,
    playback: PlayerController,
    scope: CoroutineScope,
) {
    // One counter for the whole call, shared across every restart of the step.
    val counter = Ref.IntRef()
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        playbackStepJob(scope, counter, playback)
    }
}
