/*
 * Coroutine-callable billing connection step. invoke asks the BillingClient to connect and returns
 * without waiting. Each later listener callback first updates ConnectionStatus and then reports to
 * syncHandler through ConnectionNotifier.
 */
package connect

import app.billing.BillingManager
import app.extensions.isResponseOk
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CoroutineScope
import state.ConnectionState
import status.ConnectionStatus

/**
 * Connects the connector's BillingClient to Google Play and reports the outcome to [syncHandler]:
 * setup finished (connected or failed) or, later, a lost connection. [continuation] is the slot of
 * the caller's coroutine-class form; it is always null and unused.
 */
class ConnectTask(
    private val connector: BillingManager,
    private val syncHandler: (Boolean, String) -> Unit,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Returns as soon as startConnection is called. The result arrives later on the listener, so
     * nothing after this call may assume a connection.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        connector.billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode.isResponseOk()) {
                    // The status is set before the handler runs, so a handler that reads
                    // ConnectionStatus sees the new state.
                    ConnectionStatus.update(ConnectionState.CONNECTION_ESTABLISHED)
                    ConnectionNotifier.dispatch(syncHandler, true, "Successfully connected to Google Play Console")
                } else {
                    ConnectionStatus.update(ConnectionState.CONNECTION_FAILED)
                    ConnectionNotifier.dispatch(syncHandler, false, billingResult.debugMessage)
                }
            }

            // Can follow a successful setup, so one task may report true and later false to the
            // same handler.
            override fun onBillingServiceDisconnected() {
                ConnectionStatus.update(ConnectionState.CONNECTION_DISCONNECTED)
                ConnectionNotifier.dispatch(syncHandler, false, "Disconnected from Google Play Console")
            }
        })
    }
}
