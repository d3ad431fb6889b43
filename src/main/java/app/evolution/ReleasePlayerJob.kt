package app.evolution

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

suspend fun CoroutineScope.ReleasePlayerJob(restartCounter: Ref.IntRef, controller: PlayerController) {
    try {
        val playback = controller.player
        // Rewinds the video to its start before cancelling; a null player skips this.
        playback?.seekTo(0L)
        cancel()
    } finally {
        // The counter reaches 1 after the first pass, so the scope is always cancelled even if the
        // step throws.
        restartCounter.element++
        if (restartCounter.element >= 1) {
            cancel() // The launching scope runs only once
        }
    }
}
