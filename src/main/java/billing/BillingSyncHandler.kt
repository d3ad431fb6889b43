/*
 * Handles the result of a billing connection attempt. It records the connection state on the
 * purchase manager. On success it rebuilds the product request list from the three ID lists,
 * starts the product details query, queries purchases and starts collecting product details. On
 * failure it reports an empty result to the listener.
 */
package billing

import app.billing.BillingManager
import app.billing2.PurchaseManager as BillingConnection
import listeners.BillingPurchaseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillingSyncHandler(
    private val stateHolder: BillingPurchaseListener,
    private val viewModel: BillingManager,
    private val inAppIds: List<String>,
    private val promoInAppIds: List<String>,
    private val subsIds: List<String>
) : (Boolean, String) -> Unit {

    override fun invoke(isAvailable: Boolean, reason: String) {
        val vm = viewModel
        val currentInAppProductIds = inAppIds
        val promoInAppProductIds = promoInAppIds
        val currentSubsProductIds = subsIds

        // The callback's target is the app's PurchaseManager.
        val currentState = stateHolder.target as BillingConnection
        // isInstalled is set to true whether or not the connection is available.
        currentState.isConnected = isAvailable
        currentState.isInstalled = true

        if (isAvailable) {
            // Both lists are cleared first, so a repeated connection replaces the earlier IDs
            // instead of adding duplicates.
            vm.productRequests.clear()
            vm.consumableProductIds.clear()
            vm.consumableProductIds.addAll(currentInAppProductIds)

            // Promo in-app IDs go into productRequests as "inapp" but are left out of
            // vm.consumableProductIds. The product type is stored next to each ID because the query
            // is split by type.
            currentInAppProductIds.forEach { productId -> vm.productRequests.add(Triple(null, "inapp", productId)) }
            promoInAppProductIds.forEach { productId -> vm.productRequests.add(Triple(null, "inapp", productId)) }
            currentSubsProductIds.forEach { productId -> vm.productRequests.add(Triple(null, "subs", productId)) }
            
            vm.productDetailsItems.clear()

            val itemsCopy = vm.productRequests.toList()
            val hasInApp = itemsCopy.any { it.second == "inapp" }
            val hasSubs = itemsCopy.any { it.second == "subs" }

            // When both types are present, only the inapp query starts here, with true as its
            // second argument; no subs query is started in this method. With no IDs at all, the
            // empty-products notice is sent instead.
            if (hasInApp && hasSubs) {
                vm.queryProductDetails("inapp", true)
            } else if (hasInApp) {
                vm.queryProductDetails("inapp", false)
            } else if (hasSubs) {
                vm.queryProductDetails("subs", false)
            } else {
                CoroutineScope(Dispatchers.IO + vm.exceptionHandler).launch { vm.notifyEmptyProducts() }
            }
            
            // The purchase query runs on IO regardless of which product query was chosen.
            // Collection of the product details starts in a separate main-thread scope.
            CoroutineScope(Dispatchers.IO + vm.exceptionHandler).launch { vm.queryPurchases() }
            CoroutineScope(Dispatchers.Main).launch { BillingCollectCoroutine(vm) }
        } else {
            // A failed connection reports an empty list, and the stored product requests are left
            // unchanged.
            stateHolder.onResult(emptyList<Any>())
        }
    }
}
