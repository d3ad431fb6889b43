/*
 * Starts the configured ad load and settles the outcome after a fixed wait. For premium users or a
 * missing activity, it calls h on the listeners and returns at once. Otherwise types 0 and 2 load
 * an interstitial and types 1 and 3 load an app-open ad. After 15 seconds, a missing ad or a
 * disabled config calls i, while a ready ad goes to the host's ready callback.
 */
package ads.interstitial.flow

import android.app.Activity
import app.ads.AdEventTask
import app.ads2.AdController2
import kotlinx.coroutines.delay
import threading.MainThreadExecutor

internal class AdWaterfallLoader(
    private val activity: Activity?,
    private val viewModel: ActivityAdHost,
) {
    suspend fun run() {
        val config = viewModel.config
        val controller = AdController2(12)
        val useCache = config.useCache
        val ids = config.idListWaterfall
        if (AdController2.isPremiumUser()) {
            if (config.type != 0 && config.type != 2) {
                viewModel.listeners.forEach { it.h() }
            } else {
                // Types 0 and 2 reach the listeners through an AdStateLambda posted to the main
                // thread, while other types call them on the current thread.
                MainThreadExecutor.get().post { AdStateLambda(viewModel, 3)() }
            }
            return
        } else if (activity == null) {
            if (config.type != 0 && config.type != 2) {
                viewModel.listeners.forEach { it.h() }
            } else {
                MainThreadExecutor.get().post { AdStateLambda(viewModel, 3)() }
            }
            return
        } else {
            val showType = config.type
            val task = AdEventTask(viewModel, 1)
            when (showType) {
                0 -> controller.loadInterstitial(activity, useCache, ids, task)
                2 -> controller.loadInterstitial(activity, useCache, ids, task)
                // App-open loads use only the first waterfall id; AdLoadCoroutine has already
                // rejected an empty list.
                1 -> controller.loadAppOpenAd(task, activity, ids.first())
                3 -> controller.loadAppOpenAd(task, activity, ids.first())
            }
        }
        // The fixed 15-second wait runs only when loading was started.
        delay(15_000)
        if (viewModel.ad == null || !config.isEnabled) {
            if (config.type != 0 && config.type != 2) {
                viewModel.listeners.forEach { it.i() }
            } else {
                MainThreadExecutor.get().post { AdStateLambda(viewModel, 1)() }
            }
            // showJob is the job AdLoadCoroutine launched for this loader, so this cancels the
            // coroutine that is running it.
            viewModel.showJob?.cancel()
        } else {
            ActivityAdHost.onActivityReady(viewModel, activity)
        }
    }
}
