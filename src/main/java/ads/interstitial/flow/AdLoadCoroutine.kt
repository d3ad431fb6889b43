/*
 * Starts ad loading. If the host refuses, it calls h on every listener and emits Unavailable.
 * Otherwise it launches the waterfall loader and the delayed start as two lifecycle-scoped jobs.
 */
package ads.interstitial.flow

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class AdLoadCoroutine(private val viewModel: ActivityAdHost) {
    suspend fun run() {
        val listeners = viewModel.listeners
        val activity = viewModel.activity
        if (!viewModel.canLoad()) {
            listeners.forEach { it.h() }
            viewModel.stateFlow.emit(state.Unavailable)
            return
        }
        // The result is ignored, so a second call still loads.
        viewModel.loadStarted.compareAndSet(false, true)
        if (viewModel.ad == null) viewModel.stateFlow.emit(state.Loading)
        val config = viewModel.config
        // This is checked here because AdWaterfallLoader takes ids.first() for app-open types.
        if (config.idListWaterfall.isEmpty()) {
            throw IllegalArgumentException("${config.idNative} idListWaterfall is empty")
        }
        val owner = viewModel.lifecycleOwner
        // Both jobs are stored so other steps can cancel them: AdDisplayCoroutine cancels loadJob,
        // and AdWaterfallLoader cancels showJob.
        viewModel.showJob = owner.lifecycleScope.launch {
            AdWaterfallLoader(activity, viewModel).run()
        }
        viewModel.loadJob = owner.lifecycleScope.launch {
            AdDelayedStart(viewModel, activity).run()
        }
    }
}
