package app.billing

import app.analytics.AnalyticsLogger as Analytics
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import app.events.BillingError as LogEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import billing2.CompletePurchase
import billing2.ProductType
import billing2.PurchaseDetail

/**
 * Helper class to process purchases using the BillingRepository.
 */
private class PurchaseProcessor(private val billingManager: BillingManager) {
    //A list to store purchase results and product details.
    private val purchaseResults = mutableListOf<CompletePurchase>()
    //A list of processed purchases.
    private val completedPurchases = mutableListOf<PurchaseDetail>()

    //Initializes the process, logging the start of purchase processing and fetching product details for all purchases.
    suspend fun process() {
        // The order matters: product details are fetched before purchases are mapped, and the
        // listener is only notified after purchaseDetails has been replaced.
        Analytics.sendLog(LogEvent.CONSOLE_PURCHASE_PRODUCTS_RESPONSE_PROCESSING)
        // Fetch product details for each purchase.
        fetchMissingProductDetailsForPurchases()
        // Process each purchase and its corresponding product details.
        processPurchases()

        // Logging the completion of product processing.
        Analytics.sendLog(LogEvent.CONSOLE_PURCHASE_PRODUCTS_RESPONSE_COMPLETE)

        // Checking if any purchases need to be acknowledged.
        Analytics.sendLog(LogEvent.CONSOLE_PURCHASE_PRODUCTS_CHECKED_FOR_ACKNOWLEDGEMENT)

        // Acknowledge the purchases that need it; consumable ones are consumed
        billingManager.getRepository().checkForAcknowledgements(
            billingManager.purchases.toList(),
            billingManager.consumableProductIds.toList()
        )

        // Updating purchase details
        billingManager.purchaseDetails.clear()
        // Clearing first means purchaseDetails holds only this run's results. If no purchase
        // matched a requested product, it ends up empty.
        billingManager.purchaseDetails.addAll(completedPurchases)
        // The listener call runs on the main thread (its listeners start the splash's ad setup). The
        // !! throws if purchaseListener was never set.
        withContext(Dispatchers.Main) {
            billingManager.purchaseListener!!.processProductDetails()
        }
    }

    // Queries the product details for the products of each purchase
    private suspend fun fetchMissingProductDetailsForPurchases() {
        // Iterates a snapshot, so changes to purchases during the suspending queries do not affect
        // this loop.
        billingManager.purchases.toList().forEach { purchase ->
            Log.d("BillingManager","BillingRepository: Purchase: ${billingManager.purchases.toList()}")
            // Only product ids that appear as the third element of a productRequests entry are
            // queried, using that entry's type. Ids with no matching request are dropped, and a
            // purchase with none matching is queried with an empty list.
            val missingDetails = billingManager.getRepository().queryDetails(
                purchase.products.mapNotNull { product ->
                    billingManager.productRequests.find { it.third == product }
                        ?.let { request ->
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(product)
                                .setProductType(request.second)
                                .build()
                        }
                }
            )
            // Every purchase gets exactly one result, even when its details list is empty.
            purchaseResults.add(CompletePurchase(purchase, missingDetails))
        }
    }

    // Processes the purchases, mapping them to PurchaseItems
    private suspend fun processPurchases() {
        purchaseResults.forEach { purchaseResult ->
            val (purchase, productDetails) = purchaseResult
            Log.d("BillingManager","BillingRepository: CompletePurchase: $purchaseResult")
            // Each returned ProductDetails becomes its own PurchaseItem. A purchase with two
            // matched products yields two items, and one with no details yields none.
            productDetails.forEach { details ->
                val products = buildPurchaseProduct(purchase, details)
                completedPurchases.add(products)
            }
        }
    }

    // Builds a PurchaseItem from the Purchase and ProductDetails
    private suspend fun buildPurchaseProduct(purchase: Purchase, details: ProductDetails): PurchaseDetail {
        // Any type other than INAPP is treated as a subscription.
        val productType = if (details.productType == BillingClient.ProductType.INAPP) {
            ProductType.inapp
        } else {
            ProductType.subs
        }
        // The base plan id is the second "_"-separated part of the obfuscated account id
        val contract = purchase.accountIdentifiers?.obfuscatedAccountId?.split("_") ?: emptyList()
        // For example, "u123_monthly_x" gives "monthly". A missing id or one without "_" gives "",
        // which matches no base plan, so billingPeriod stays null.
        val basePlanId = if (contract.isNotEmpty() && contract.size >= 2) contract[1] else ""
        val billingPeriod =
            details.subscriptionOfferDetails?.firstOrNull { it.basePlanId == basePlanId }?.let {
                app.billing3.BillingManager.getCheapestPricingPhase(it)?.billingPeriod
            }

        // Billing periods are ISO 8601 durations. Anything unlisted, including null, gives an
        // empty name.
        val planName = when (billingPeriod) {
            "P1W" -> "Weekly"
            "P4W" -> "Four weeks"
            "P1M" -> "Monthly"
            "P2M" -> "2 months"
            "P3M" -> "3 months"
            "P4M" -> "4 months"
            "P6M" -> "6 months"
            "P8M" -> "8 months"
            "P1Y" -> "Yearly"
            else -> ""
        }

        // purchaseTime is in epoch milliseconds, and the date text follows the device locale, e.g.
        // "Mar 05, 2024".
        return PurchaseDetail(
            productId = details.productId,
            planId = basePlanId,
            productTitle = details.title,
            planTitle = planName,
            purchaseToken = purchase.purchaseToken,
            productType = productType,
            purchaseTime = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(Date(purchase.purchaseTime)),
            purchaseTimeMillis = purchase.purchaseTime,
            isAutoRenewing = purchase.isAutoRenewing
        )
    }
}

/** Processes the purchases PurchaseQueryListener has read (see PurchaseProcessor.process). */
suspend fun onPurchasesFetched(billingManager: BillingManager) = PurchaseProcessor(billingManager).process()
