/*
 * Publishes Loaded, one of the two states that let AdDisplayCoroutine show the ad.
 */
package ads.interstitial.flow

internal class LoadedStateEmitter(private val viewModel: ActivityAdHost) {
    suspend fun run() { viewModel.stateFlow.emit(state.Loaded) }
}
