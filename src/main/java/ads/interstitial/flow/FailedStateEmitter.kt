/*
 * Publishes Failed, one of the two states from which AdDisplayCoroutine goes on to show the ad.
 */
package ads.interstitial.flow

internal class FailedStateEmitter(private val viewModel: ActivityAdHost) {
    suspend fun run() { viewModel.stateFlow.emit(state.Failed) }
}
