/*
 * After a two-second delay, and only if the scope is still active, clears isAdShown on the
 * PlayerController, then restarts the preview and resumes observing the collection.
 */
package app.evolution

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class DelayedResetCoroutine(
    private val viewModel: PlayerController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)

        if (scope.isActive) {
            viewModel.isAdShown = false
            viewModel.restartPreview()
            viewModel.observeCollection()
        }
    }
}
