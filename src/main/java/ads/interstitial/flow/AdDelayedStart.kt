/*
 * After a zero delay, marks the host as loaded, then hands the activity to the host's ready
 * callback when an ad exists and the config is enabled.
 */
package ads.interstitial.flow

import android.app.Activity
import kotlinx.coroutines.delay

internal class AdDelayedStart(
    private val viewModel: ActivityAdHost,
    private val activity: Activity?,
) {
    suspend fun run() {
        val config = viewModel.config
        delay(0)
        viewModel.isLoaded = true
        if (viewModel.ad != null && config.isEnabled) {
            ActivityAdHost.onActivityReady(viewModel, activity)
        }
    }
}
