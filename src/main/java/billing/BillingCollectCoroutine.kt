/*
 * Collects the billing product details flow into the product callback.
 */
package billing

import app.billing.BillingManager

suspend fun BillingCollectCoroutine(viewModel: BillingManager) {
    viewModel.productDetails.collect(BillingFlowCollector(0, viewModel))
}
