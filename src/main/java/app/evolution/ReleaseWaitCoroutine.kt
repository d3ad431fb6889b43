/*
 * Pauses playback through the controller's viewModel when the controller is flagged isPlaying and
 * that wrapper also reports playing, then cancels the outer scope. The finally block increments
 * the shared counter and cancels again, so cancellation happens even when pausing throws.
 */
package app.evolution

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ReleaseWaitCoroutine(
    private val scope: CoroutineScope,
    private val counter: Ref.IntRef,
    private val viewModel: PlayerController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(innerScope: CoroutineScope) {
        try {
            if (viewModel.isPlaying) {
                val wrapper = viewModel.viewModel
                if (wrapper != null && wrapper.isPlaying()) {
                    val playback = viewModel.viewModel
                    if (playback != null) {
                        playback.setPlaying(false)
                    }
                }
            }
            scope.cancel()
        } finally {
            // Cancel the outer scope once the block has run at least once
            val newValue = ++counter.element
            if (newValue >= 1) {
                scope.cancel()
            }
        }
    }
}
