package app.billing

import app.analytics.AnalyticsLogger as Analytics
import app.bridge2.PurchaseListener
import app.core.RetryCallback
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import app.events.BillingError as LogEvent
import offer.OfferPhase
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import listener.BillingListener
import billing2.PricingPhase
import billing2.ProductDetail
import billing2.ProductType
import billing2.PurchaseDetail
import billing2.QueryProductDetail
import app.billing3.BillingManager as BillingRepository
import sa.C_2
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
     * !!. Billing setup sets it; the BillingClient reports purchase flow results to it.
     */
    var purchaseListener: BillingListener? = null

    /** The listener of the purchase flow under way, told whether it succeeded. */
    var billingListener: PurchaseListener? = null

    // Ensures BillingClient is initialised in a thread-safe manner
    val billingClient: BillingClient by lazy { SwitchTask(0, context, this).invoke() as BillingClient }

    //BillingRepository is used to query the products from the store
    internal val repository : BillingRepository by lazy {
        // Created on first use over this manager's BillingClient.
        ServiceFactory(this, 0).invoke() as BillingRepository
    }

    // Checks a purchase request before a flow starts (a PurchaseRequestValidator), made on first use.
    val productMapper = lazy(ServiceFactory(this, 1))

    val scope = C_2.c()

    //This function is used for processing product details.
    internal fun processProductDetails(productDetailsList: List<ProductDetails>, skipSubProcessing: Boolean) {
        // New items are collected here and appended to productDetailsItems only after the whole
        // list is processed.
        val productDetailsItemsList = mutableListOf<QueryProductDetail>()

        productDetailsList.forEach { it ->
            Log.d("BillingManager","BillingRepository: Each ProductDetails -> Query: $productDetailsList")
            when(it.productType){
                BillingClient.ProductType.INAPP -> {
                    val productPriceType = OfferPhase.FREE
                    val productPriceInfo = PricingPhase(
                        price = it.oneTimePurchaseOfferDetails?.formattedPrice.toString().removeSuffix(".00"),
                        currencyCode = it.oneTimePurchaseOfferDetails?.priceCurrencyCode.toString(),
                        priceAmountMicros = it.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L,

                        )
                    val productInfo = ProductDetail(
                        productId = it.productId,
                        productTitle = it.title,
                        productType = ProductType.inapp,
                        pricingDetails = listOf(productPriceInfo)
                    )
                    // productInfos accumulates across queries. An in-app entry is skipped when its
                    // productId is already present, as for subscription entries.
                    if (productInfos.toList().none { existingItem -> existingItem.productId == it.productId }) {
                        productInfos.add(productInfo)
                        productDetailsItemsList.add(QueryProductDetail(productDetail = productInfo, productDetails = it, offerDetails = null))
                    }
                }
                // This produces one ProductInfo per base plan. An offer is skipped when skuId and
                // planId are already present, so querying again does not duplicate subscription
                // plans.
                BillingClient.ProductType.SUBS -> {
                    // Inner loop to iterate over the SubscriptionOfferDetails list
                    it.subscriptionOfferDetails?.forEach { offerDetail ->
                        val existingEntry = productInfos.toList().find { existingItem ->
                            existingItem.productId == it.productId &&
                                    existingItem.planId == offerDetail.basePlanId
                        }
                        if (existingEntry == null) {
                            val productPriceInfoList = mutableListOf<PricingPhase>()
                            val pricingPhaseList = offerDetail.pricingPhases.pricingPhaseList

                            // Loop to process PricingPhase and generate Pricing-Info
                            pricingPhaseList.forEach { pricingPhase ->
                                val productPriceType = OfferPhase.ORIGINAL
                                val productPriceInfo =
                                    PricingPhase(price = "", currencyCode = "", priceAmountMicros = 0L)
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
                                        productPriceInfo.recurringMode = OfferPhase.FREE
                                        // The trial length in days comes from the offer's phase
                                        // chosen by the repository, not from this phase. For
                                        // example, "P1M" gives 30 and "P2W" gives 14. An unlisted
                                        // period gives 0.
                                        productPriceInfo.freeTrialPeriod =
                                            when (BillingRepository.getCheapestPricingPhase(offerDetail)?.billingPeriod) {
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
                                        productPriceInfo.billingCycleCount = 0
                                    }

                                    pricingPhase.recurrenceMode == 1 -> {
                                        productPriceInfo.recurringMode = productPriceType
                                        productPriceInfo.freeTrialPeriod = 0
                                        productPriceInfo.billingCycleCount = 0
                                    }

                                    pricingPhase.recurrenceMode == 2 -> {
                                        productPriceInfo.recurringMode = OfferPhase.DISCOUNTED
                                        productPriceInfo.freeTrialPeriod = 0
                                        // This is the number of discounted billing cycles, e.g. 3
                                        // for a discount that lasts three cycles.
                                        productPriceInfo.billingCycleCount = pricingPhase.billingCycleCount
                                    }
                                }
                                // This uses the same period-to-name table as PurchaseProcessor. An
                                // unlisted period gives "".
                                productPriceInfo.planTitle = when (pricingPhase.billingPeriod) {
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
                                productPriceInfo.currencyCode = pricingPhase.priceCurrencyCode
                                productPriceInfo.billingPeriod = pricingPhase.billingPeriod
                                // "$4.00" becomes "$4", while "$4.50" is unchanged. Only a literal
                                // ".00" ending is removed.
                                productPriceInfo.price = pricingPhase.formattedPrice.removeSuffix(".00")
                                productPriceInfo.priceAmountMicros = pricingPhase.priceAmountMicros
                                productPriceInfoList.add(productPriceInfo)
                            }

                            // Add each ProductInfo into the list
                            val productInfo = ProductDetail(
                                productId = it.productId,
                                productTitle = it.title,
                                productType = ProductType.subs,
                                pricingDetails = productPriceInfoList
                            ).apply { planId = offerDetail.basePlanId }
                            productInfos.add(productInfo)
                            productDetailsItemsList.add(QueryProductDetail(productDetail = productInfo, productDetails = it, offerDetails = offerDetail))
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
            queryResults.postValue(productInfos.toList())
        }
    }

    // === UI Events ===
    internal val events: P_2 = Q_2.b(0, 7, null)
    val eventSource = K_2(events)

    // === Data Storage ===
    val queryResults = MutableLiveData<List<ProductDetail>>()
    /**
     * In each Triple, second is the BillingClient product type and third is the product id. The
     * first element is not read here.
     */
    val productRequests = mutableListOf<Triple<Any?, String, String>>()
    val purchaseHistory = mutableListOf<Purchase>()
    val purchases = mutableListOf<Purchase>()
    val purchaseDetails = arrayListOf<PurchaseDetail>()
    val productDetailsItems = mutableListOf<QueryProductDetail>()
    val productInfos = mutableListOf<ProductDetail>()
    // Ids of the consumable in-app products: consumed once acknowledged.
    val consumableProductIds = mutableListOf<String>()

    // The published product lists (queryResults) as a flow, and the callback BillingCollectCoroutine
    // hands each one to.
    val productDetails: Flow<List<ProductDetail>> = callbackFlow {
        val observer = Observer<List<ProductDetail>> { trySend(it) }
        queryResults.observeForever(observer)
        awaitClose { queryResults.removeObserver(observer) }
    }
    var productDetailsCallback: ((List<*>) -> Unit)? = null

    val exceptionHandler = CoroutineExceptionHandler { _, e -> Log.e("BillingManager", "Billing job failed", e) }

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

    /** Runs the product query of this type (see queryProducts) off the caller's thread. */
    fun queryProductDetails(getProductType: String, isCallAgain: Boolean) {
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch { queryProducts(getProductType, isCallAgain) }
    }

    /** Reads all purchases again, in-app first and then subscriptions, replacing those read before. */
    fun queryPurchases() {
        purchases.clear()
        queryPurchases(BillingClient.ProductType.INAPP, true)
    }

    /** With no product ids to query, the empty product list is published. */
    fun notifyEmptyProducts() = processProductDetails(emptyList(), true)

    /**
     * After a purchase flow: on success the purchases are read again, so the premium state follows
     * them. The flow's listener is told the outcome.
     */
    fun updatePurchases(isSuccess: Boolean, eventReason: String) {
        if (isSuccess) queryPurchases()
        billingListener?.onPurchaseResult(eventReason, isSuccess)
    }

    // Retrying runs the product and purchase queries again.
    private fun handleRetry(activity: Activity) {
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch { restorePurchases(this@BillingManager) }
        queryPurchases()
    }

    companion object {
        fun refreshPurchases(billingSyncHandler: BillingManager, isSuccess: Boolean, eventReason: String) {
            // Each call starts a new Main-thread scope that is not tied to any lifecycle, so the
            // work continues even if the caller goes away.
            CoroutineScope(Dispatchers.Main).launch {
                billingSyncHandler.updatePurchases(isSuccess, eventReason)
            }
        }

        fun notifyResult(handler: MutableSharedFlow<PurchaseEvent>, isSuccess: Boolean, eventReason: String) {
            // Notify that the transaction has been completed
            CoroutineScope(Dispatchers.Main).launch {
                // Delivery happens on the main thread, after this function has already returned.
                handler.emit(PurchaseEvent.BillingPurchaseSuccessEvent(isSuccess, eventReason))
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
