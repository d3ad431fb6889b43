/*
 * Publishes the Closed state to the host's state flow from a coroutine.
 */
package ads.interstitial.flow

internal class ClosedStateEmitter(private val viewModel: ActivityAdHost) {
    suspend fun run() { viewModel.stateFlow.emit(state.Closed) }
}
