package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Z_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun playbackLaunchJob(
    lifecycleOwner: LifecycleOwner,
    playback: PlayerController,
    scope: CoroutineScope,
) {
    // Counter local to this launch, handed to the step job.
    val counter = Ref.IntRef()
    // The step job runs within the owner's lifecycle-bound block.
    Z_2.l(lifecycleOwner) {
        playbackStepJob(scope, counter, playback)
    }
}
