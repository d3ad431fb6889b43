/*
 * Clears the cached product details and infos, then starts one product query chosen from the
 * product types in productRequests, or processes an empty list when none are requested.
 */
package app.billing

suspend fun restorePurchases(billingManager: BillingManager) {
    billingManager.productDetailsItems.clear()
    billingManager.productInfos.clear()
    val productRequests = billingManager.productRequests
    val hasInapp = productRequests.toList().any { it.second == "inapp" }
    val hasSubs = productRequests.toList().any { it.second == "subs" }
    // When both product types are requested, in-app products are queried first
    if (productRequests.toList().any { it.second == "inapp" } &&
        productRequests.toList().any { it.second == "subs" }
    ) {
        // Only when both types are present is the flag true. For example, requests for inapp and
        // subs give queryProducts("inapp", true), while requests for subs alone give
        // queryProducts("subs", false).
        billingManager.queryProducts("inapp", true)
    } else if (hasInapp) {
        billingManager.queryProducts("inapp", false)
    } else if (hasSubs) {
        billingManager.queryProducts("subs", false)
    } else {
        billingManager.processProductDetails(emptyList(), true)
    }
}
