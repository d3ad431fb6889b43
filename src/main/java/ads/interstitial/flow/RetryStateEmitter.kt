/*
 * Publishes the Failed state, the same value FailedStateEmitter emits.
 */
package ads.interstitial.flow

internal class RetryStateEmitter(private val viewModel: ActivityAdHost) {
    suspend fun run() { viewModel.stateFlow.emit(state.Failed) }
}
