/*
 * Reads the label at the player's current index, then calls handlePrepared and C_2.i. The finally
 * block increments the shared counter and calls C_2.i again.
 */
package app.evolution

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import sa.C_2

suspend fun playbackStepJob(
    scope: CoroutineScope,
    counter: Ref.IntRef,
    playback: PlayerController,
) {
    try {
        // The cast fails unless the entry is a non-null String; the finally block still runs when
        // it does.
        val value = playback.labels[playback.currentIndex] as String
        PlayerController.handlePrepared(playback)
        C_2.i(scope)
    } finally {
        val count = ++counter.element
        if (count >= 1) {
            C_2.i(scope)
        }
    }
}
