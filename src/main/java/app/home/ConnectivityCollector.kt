/*
 * Wraps the splash screen's connectivity watcher in a channelFlow and collects it with a
 * BillingFlowCollector, suspending until the flow completes.
 */
package app.home

import billing.BillingFlowCollector
import com.milerio.animal.aimix.ui.activities.SplashActivity
import kotlinx.coroutines.flow.channelFlow

suspend fun connectivityCollector(
    viewModel: CollectionViewModel,
    activity: SplashActivity
) {
    channelFlow { connectivityWatcher(viewModel, activity) }.collect(BillingFlowCollector(4, viewModel))
}
