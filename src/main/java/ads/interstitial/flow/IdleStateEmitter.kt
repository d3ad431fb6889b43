/*
 * Despite the class name, publishes the Closed state to the host's state flow.
 */
package ads.interstitial.flow

internal class IdleStateEmitter(private val viewModel: ActivityAdHost) {
    suspend fun run() { viewModel.stateFlow.emit(state.Closed) }
}
