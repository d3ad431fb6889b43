/*
 * Runs one of two splash startup jobs chosen by kind: kind 0 builds and returns a player, and any
 * other kind sets up billing and connects to Google Play. The billing path registers an
 * initialization callback and reads product ids from the shared Presenter, falling back to fixed
 * ids. It then wires a connector, a purchase listener and a sync handler. The shared
 * ConnectionStatus keeps a second connection from starting while one is underway.
 */
package app.ui.handlers

import app.billing2.BillingSession as BillingConnector
import app.billing2.PurchaseManager as BillingManager
import com.milerio.animal.aimix.ui.activities.SplashActivity
import connect.ConnectTask
import connect.ConnectionNotifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.BillingPurchaseListener
import player.PlayerBuilder
import app.common.Presenter
import state.ConnectionState
import status.ConnectionStatus
import billing.BillingSyncHandler

@Suppress("UNCHECKED_CAST")
class SplashStartTask(
    @JvmField val activity: SplashActivity,
    @JvmField val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return PlayerBuilder(activity).build()
            }

            else -> {
                val billingManager = BillingManager.getInstance()
                // When billing is already installed, the callback runs here at once and is still
                // registered below for later calls.
                val onInitialized = SplashLambda(activity, 0)
                if (billingManager.isInstalled) {
                    onInitialized.invoke(true, "Billing is already installed")
                }
                billingManager.onBillingInitialized = { success, message -> onInitialized.invoke(success, message) }

                val manager = BillingManager.getInstance()
                // Each id lookup first ensures that a shared Presenter exists; the hard-coded ids
                // are used only when no instance is available.
                if (Presenter.instance == null) {
                    Presenter.instance = Presenter(8)
                }
                val lifetimePresenter = Presenter.instance
                // Lifetime products form a one-item list, and subscriptions form a two-item list
                // of the weekly id then the monthly id; there are no consumables.
                val lifetimeIds = listOf(
                    if (lifetimePresenter != null) lifetimePresenter.getString("package_lifetime")
                    else "com.milerio.animal.aimix.lifetime"
                )
                if (Presenter.instance == null) {
                    Presenter.instance = Presenter(8)
                }
                val weeklyPresenter = Presenter.instance
                val weeklyId = if (weeklyPresenter != null) weeklyPresenter.getString("package_weekly")
                else "com.milerio.animal.aimix.weekly"
                if (Presenter.instance == null) {
                    Presenter.instance = Presenter(8)
                }
                val monthlyPresenter = Presenter.instance
                val subsIds = listOf(
                    weeklyId,
                    if (monthlyPresenter != null) monthlyPresenter.getString("package_monthly")
                    else "com.milerio.animal.aimix.monthly"
                )
                val consumables = emptyList<String>()

                val connector = BillingConnector(activity)
                // The manager, connector and listener are linked to each other before the sync
                // handler receives the connector and listener.
                manager.connector = connector
                val purchaseListener = BillingPurchaseListener(manager)
                connector.purchaseListener = purchaseListener
                val syncHandler = BillingSyncHandler(purchaseListener, connector, consumables, lifetimeIds, subsIds)

                // A job that finds a connection already being established sets the state to
                // IN_PROGRESS and reports failure through the sync handler instead of starting
                // another.
                if (ConnectionStatus.state == ConnectionState.CONNECTION_ESTABLISHING) {
                    ConnectionStatus.update(ConnectionState.CONNECTION_ESTABLISHING_IN_PROGRESS)
                    ConnectionNotifier.dispatch(
                        syncHandler,
                        false,
                        "An attempt to connect to Google Play Console is already in progress."
                    )
                } else {
                    ConnectionStatus.update(ConnectionState.CONNECTION_ESTABLISHING)
                    // A ready client skips connecting and reports success at once; otherwise
                    // ConnectTask runs on the Default dispatcher, off the main thread.
                    if (connector.billingClient.isReady) {
                        ConnectionStatus.update(ConnectionState.CONNECTION_ALREADY_ESTABLISHED)
                        ConnectionNotifier.dispatch(syncHandler, true, "Already connected to Google Play Console")
                    } else {
                        CoroutineScope(Dispatchers.Default).launch(
                            block = ConnectTask(connector, syncHandler, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
            }
        }
        // Only kind 0 returns a value; the billing path returns Unit.
        return Unit
    }
}
