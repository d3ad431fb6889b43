package app.billing

import analytics.Analytics
import app.core.RetryCallback
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.F_2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import constants.LogEvent
import constants.PriceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.BillingListener
import model.PriceInfo
import model.ProductDetailsItem
import model.ProductInfo
import model.ProductType
import model.PurchaseItem
import repo.BillingRepository
import sa.C_2
import billing.BillingSyncHandler
import wa.K_2
import wa.P_2
import wa.Q_2

/**
 * BillingManager handles the integration with the Google Play Billing Library.
 *
 * This class initializes the BillingClient, queries product details and purchases,
 * and launches purchase flows.
 */
abstract class BillingManager(context: Context) {

    /**
     * This must be set before PurchaseProcessor.process runs, because process dereferences it with
     * !!.
     */
    var billingListener: BillingListener? = null

    // Ensures BillingClient is initialised in a thread-safe manner
    private val billingClient: BillingClient by lazy { createLazy(context) }

    //BillingRepository is used to query the products from the store
    private val repository : BillingRepository by lazy {
        // Created on first use and given this manager, so the repository can call back into it.
        BillingRepository(this)
    }

    val scope = C_2.c()

    //This function is used for processing product details.
    private fun processProductDetails(productDetailsList: List<ProductDetails>, skipSubProcessing: Boolean) {
        // New items are collected here and appended to productDetailsItems only after the whole
        // list is processed.
        val productDetailsItemsList = mutableListOf<ProductDetailsItem>()

        productDetailsList.forEach { it ->
            Log.d("BillingManager","BillingRepository: Each ProductDetails -> Query: $productDetailsList")
            when(it.productType){
                BillingClient.ProductType.INAPP -> {
                    val productPriceType = PriceType.FREE
                    val productPriceInfo = PriceInfo(
                        formattedPrice = it.oneTimePurchaseOfferDetails?.formattedPrice.toString().removeSuffix(".00"),
                        currency = it.oneTimePurchaseOfferDetails?.priceCurrencyCode.toString(),
                        priceAmountMicros = it.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L,

                        )
                    val productInfo = ProductInfo(
                        skuId = it.productId,
                        planName = it.title,
                        productType = ProductType.inapp,
                        priceInfo = listOf(productPriceInfo)
                    )
                    // productInfos accumulates across queries. In-app entries are appended without
                    // a duplicate check, unlike subscription entries.
                    productInfos.add(productInfo)
                    productDetailsItemsList.add(ProductDetailsItem(productDetails = it, productInfo = productInfo))
                }
                // This produces one ProductInfo per base plan. An offer is skipped when skuId and
                // planId are already present, so querying again does not duplicate subscription
                // plans.
                BillingClient.ProductType.SUBS -> {
                    // Inner loop to iterate over the SubscriptionOfferDetails list
                    it.subscriptionOfferDetails?.forEach { offerDetail ->
                        val existingEntry = productInfos.toList().find { existingItem ->
                            existingItem.skuId == it.productId &&
                                    existingItem.planId == offerDetail.basePlanId
                        }
                        if (existingEntry == null) {
                            val productPriceInfoList = mutableListOf<PriceInfo>()
                            val pricingPhaseList = offerDetail.pricingPhases.pricingPhaseList

                            // Loop to process PricingPhase and generate Pricing-Info
                            pricingPhaseList.forEach { pricingPhase ->
                                val productPriceType = PriceType.ORIGINAL
                                val productPriceInfo =
                                    PriceInfo(formattedPrice = "", currency = "", priceAmountMicros = 0L)
                                Log.d(
                                    "BillingManager",
                                    "BillingRepository: Each PricingPhase -> Query: ${pricingPhase.recurrenceMode} - ${pricingPhase.formattedPrice}"
                                )
                                // The zero-price check comes first, so a free phase is FREE
                                // whatever its recurrence mode. In Play Billing, mode 1 is
                                // infinite recurring and mode 2 is finite recurring. Any other
                                // mode keeps the PriceInfo defaults.
                                when {
                                    pricingPhase.priceAmountMicros == 0L -> {
                                        productPriceInfo.priceType = PriceType.FREE
                                        // The trial length in days comes from the offer's phase
                                        // chosen by the repository, not from this phase. For
                                        // example, "P1M" gives 30 and "P2W" gives 14. An unlisted
                                        // period gives 0.
                                        productPriceInfo.freeTrialPeriod =
                                            when (repository.getPricingPhase(offerDetail)?.billingPeriod) {
                                                "P1D" -> 1
                                                "P2D" -> 2
                                                "P3D" -> 3
                                                "P4D" -> 4
                                                "P5D" -> 5
                                                "P6D" -> 6
                                                "P7D" -> 7
                                                "P1W" -> 7
                                                "P2W" -> 14
                                                "P3W" -> 21
                                                "P4W" -> 28
                                                "P1M" -> 30
                                                else -> 0
                                            }
                                        productPriceInfo.cycleCount = 0
                                    }

                                    pricingPhase.recurrenceMode == 1 -> {
                                        productPriceInfo.priceType = productPriceType
                                        productPriceInfo.freeTrialPeriod = 0
                                        productPriceInfo.cycleCount = 0
                                    }

                                    pricingPhase.recurrenceMode == 2 -> {
                                        productPriceInfo.priceType = PriceType.DISCOUNTED
                                        productPriceInfo.freeTrialPeriod = 0
                                        // This is the number of discounted billing cycles, e.g. 3
                                        // for a discount that lasts three cycles.
                                        productPriceInfo.cycleCount = pricingPhase.billingCycleCount
                                    }
                                }
                                // This uses the same period-to-name table as PurchaseProcessor. An
                                // unlisted period gives "".
                                productPriceInfo.subscriptionPeriod = when (pricingPhase.billingPeriod) {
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
                                productPriceInfo.currency = pricingPhase.priceCurrencyCode
                                productPriceInfo.billingPeriod = pricingPhase.billingPeriod
                                // "$4.00" becomes "$4", while "$4.50" is unchanged. Only a literal
                                // ".00" ending is removed.
                                productPriceInfo.formattedPrice = pricingPhase.formattedPrice.removeSuffix(".00")
                                productPriceInfo.priceAmountMicros = pricingPhase.priceAmountMicros
                                productPriceInfoList.add(productPriceInfo)
                            }

                            // Add each ProductInfo into the list
                            val productInfo = ProductInfo(
                                skuId = it.productId,
                                planId = offerDetail.basePlanId,
                                planName = it.title,
                                productType = ProductType.subs,
                                priceInfo = productPriceInfoList
                            )
                            productInfos.add(productInfo)
                            productDetailsItemsList.add(ProductDetailsItem(productDetails = it, productInfo = productInfo, subscriptionDetail = offerDetail))
                        }
                    }
                }
                else -> {}
            }
        }

        productDetailsItems.addAll(productDetailsItemsList)

        // Publish the product info once the last query is done
        if (skipSubProcessing) {
            // Only the final query in a chain publishes, and it publishes the full accumulated
            // productInfos rather than just this batch.
            Analytics.sendLog(LogEvent.CONSOLE_QUERY_PRODUCTS_COMPLETED)
            queryResults.l(productInfos.toList())
        }
    }

    // === UI Events ===
    private val events: P_2 = Q_2.b(0, 7, null)
    val eventSource = K_2(events)

    // === Data Storage ===
    val queryResults = F_2<List<ProductInfo>>()
    /**
     * In each Triple, second is the BillingClient product type and third is the product id. The
     * first element is not read here.
     */
    val productRequests = mutableListOf<Triple<Any?, String, String>>()
    val purchaseHistory = mutableListOf<Purchase>()
    val purchases = mutableListOf<Purchase>()
    val purchaseDetails = arrayListOf<PurchaseItem>()
    val productDetailsItems = mutableListOf<ProductDetailsItem>()
    val productInfos = mutableListOf<ProductInfo>()

    /**
     * After the retry is triggered, two analytics events record the refresh click and the retry
     * with its dialog type.
     */
    val retryCallback = RetryCallback { activity ->
        Log.i("RetryCallback","BillingManager: Retrying on APP Side!")
        handleRetry(activity)

        Analytics.sendLog(LogEvent.CONSOLE_REFRESH_BUTTON_CLICKED)
        val dialogType = "GoogleDenined"
        Analytics.sendLog(LogEvent.PLAY_SERVICE_RETRY_API, Bundle().apply {
            putString("ERROR_DIALOG_TYPE", dialogType)
        })
    }

    fun getRepository(): BillingRepository = repository

    /**
     * With INAPP and isCallAgain true, in-app products are queried without publishing, and then
     * SUBS is queried with false, so results are published once, after subscriptions. Any call
     * with isCallAgain false publishes immediately.
     */
    suspend fun queryProducts(getProductType: String, isCallAgain: Boolean) {
        when (getProductType) {
            BillingClient.ProductType.INAPP -> Analytics.sendLog(LogEvent.CONSOLE_QUERY_PRODUCTS_INAPP_FETCHING)
            BillingClient.ProductType.SUBS -> Analytics.sendLog(LogEvent.CONSOLE_QUERY_PRODUCTS_SUB_FETCHING)
        }
        // Only requests of the given type are queried. If there are none, an empty list is sent to
        // the repository.
        val queryFilteredProducts = productRequests
            .filter { it.second == getProductType }
            .map { requestData ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(requestData.third)
                    .setProductType(requestData.second)
                    .build()
            }
        val queryDetailsList = repository.queryDetails(queryFilteredProducts)
        Log.i("BillingManager","BillingRepository: $getProductType -> Query: $queryDetailsList")
        // Publishing is skipped exactly when another query will follow.
        processProductDetails(queryDetailsList, !isCallAgain)
        if (getProductType == BillingClient.ProductType.INAPP && isCallAgain) {
            queryProducts(BillingClient.ProductType.SUBS, false)
        }
    }

    /**
     * This returns immediately. Results arrive later through PurchaseQueryListener, which receives
     * the same isCallAgain flag and type.
     */
    fun queryPurchases(getProductType: String, isCallAgain: Boolean) {
        when (getProductType) {
            BillingClient.ProductType.INAPP -> Analytics.sendLog(LogEvent.CONSOLE_PURCHASE_PRODUCTS_INAPP_FETCHING)
            BillingClient.ProductType.SUBS -> Analytics.sendLog(LogEvent.CONSOLE_PURCHASE_PRODUCTS_SUB_FETCHING)
        }
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(getProductType).build(),
            PurchaseQueryListener(isCallAgain, getProductType, this)
        )
    }

    companion object {
        fun refreshPurchases(billingSyncHandler: BillingManager, isSuccess: Boolean, eventReason: String) {
            // Each call starts a new Main-thread scope that is not tied to any lifecycle, so the
            // work continues even if the caller goes away.
            CoroutineScope(Dispatchers.Main).launch {
                billingSyncHandler.updatePurchases(isSuccess, eventReason)
            }
        }

        fun notifyResult(handler: BillingSyncHandler, isSuccess: Boolean, eventReason: String) {
            // Notify that the transaction has been completed
            CoroutineScope(Dispatchers.Main).launch {
                // Delivery happens on the main thread, after this function has already returned.
                handler.l(PurchaseEvent.BillingPurchaseSuccessEvent(isSuccess, eventReason))
            }
        }
    }

    /**
     * Launches the purchase flow for an in-app or subscription product.
     *
     * @param activity The `Activity` from which the purchase flow is launched.
     * @param productDetails The `ProductDetails` object containing information about the product being purchased.
     * @param productOfferToken The token for a specific offer associated with the product (can be `null`).
     */
    fun launchFlow(
        activity: Activity,
        productDetails: ProductDetails,
        productOfferToken: String?
    ) {
        Log.i("BillingManager", "launchFlow: Product Details about to be purchase: $productDetails")
        val productDetailsParamsList = when {
            // An empty token is treated the same as null, so no offer is set.
            productOfferToken.isNullOrEmpty() -> {
                // Without an offer token, set only the product details.
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build())
            }
            else -> {
                // With an offer token, the selected offer is set as well.
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(productOfferToken)
                    .build())
            }
        }

        // Build the BillingFlowParams with the prepared product details
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // Launch the billing flow with the prepared billing parameters
        billingClient.launchBillingFlow(activity, billingFlowParams)
        // This is logged once launchBillingFlow returns, whatever BillingResult it produced.
        Analytics.sendLog(LogEvent.LAUNCHING_FLOW_INVOCATION_SUCCESSFULLY)
    }

}
