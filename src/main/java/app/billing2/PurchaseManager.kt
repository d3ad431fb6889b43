/*
 * Fronts a BillingSession through one shared instance: it reads cached product details to answer
 * offer and price questions, reports premium state from the session's purchase list, and starts
 * in-app or subscription purchase flows. Billing setup must assign session, which is also
 * reachable as connector, before any query or purchase does anything. Until then, premium queries
 * return null, offer checks return false, price strings are empty, and purchase calls return
 * without notifying the listener. Purchase calls hand their listener to the session as
 * billingListener, and they report validation or lookup failures to it directly with a false
 * result.
 */
package app.billing2

import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsLogger
import billing2.ProductDetail
import billing2.ProductType
import app.events.BillingError
import offer.OfferPhase
import app.billing3.PurchaseRequestValidator
import app.bridge2.PurchaseListener
import app.factory.DefaultFactory

class PurchaseManager {
    companion object {

        /**
         * Volatile lets the double-checked locking in getInstance see an instance that another
         * thread published.
         */
        @Volatile
        @JvmField
        var INSTANCE: PurchaseManager? = null
        @JvmField
        val defaultFactory = DefaultFactory(2)

        /** The same factory, under the name PremiumClickListener reads the premium state by. */
        @JvmField
        val labelDefaultValue = defaultFactory

        /** The single PurchaseManager, made on first use. */
        @JvmStatic
        fun getInstance(): PurchaseManager =
            INSTANCE ?: synchronized(this) { INSTANCE ?: PurchaseManager().also { INSTANCE = it } }

        /**
         * The JvmName makes Java see this getter as instance(), which keeps it from clashing with
         * the JvmStatic getInstance() method.
         */
        @get:JvmName("instance")
        val instance: PurchaseManager
            get() = getInstance()

        /**
         * The validator's message or a not-found message goes to the listener with false. On
         * success, the first cached subs item for the id is launched with its offer token. With no
         * session, the listener is never called.
         */
        @JvmStatic
        fun launchSubscriptionPurchase(
            manager: PurchaseManager,
            activity: FragmentActivity?,
            productId: String,
            onPurchaseListener: PurchaseListener
        ) {
            val planId = ""

            // Without a plan id any subscription offer of the product is taken
            if (planId.isEmpty()) {
                manager.session?.let { session ->
                    session.billingListener = onPurchaseListener

                    (session.productMapper.value as PurchaseRequestValidator).let { validator ->
                        val validationError = validator.validatePurchaseRequest(activity, productId)
                        if (validationError == null) {
                            // The match needs both the id and the subs type, so an in-app product
                            // with the same id is skipped.
                            val item = session.productDetailsItems.toList().firstOrNull { it.productDetail.productId == productId && it.productDetail.productType == ProductType.subs }
                            val offersDetail = item?.offerDetails

                            // A missing item and an item with no offer details both end up here.
                            if (offersDetail == null) {
                                AnalyticsLogger.log(BillingError.CONSOLE_PRODUCTS_SUB_NOT_EXIST)
                                onPurchaseListener.onPurchaseResult("SUB -> No product has been found", false)
                                // This return leaves launchSubscriptionPurchase itself, because
                                // let is inline.
                                return
                            }
                            // item!! cannot fail, because a null item would have given a null
                            // offersDetail. activity!! throws if a null activity passed
                            // validation.
                            session.launchFlow(activity!!, item!!.productDetails, offersDetail.offerToken)
                        } else {
                            onPurchaseListener.onPurchaseResult(validationError, false)
                        }
                    }
                }
            }
            else {
                manager.session?.let { session ->
                    session.billingListener = onPurchaseListener

                    (session.productMapper.value as PurchaseRequestValidator).let { validator ->
                        val validationError = validator.validatePurchaseRequest(activity, productId)
                        if (validationError == null) {
                            // This is the same lookup as the other branch, except that the item's
                            // planId must also equal planId.
                            val item = session.productDetailsItems.toList().firstOrNull { it.productDetail.productId == productId && it.productDetail.planId == planId && it.productDetail.productType == ProductType.subs }
                            val offersDetail = item?.offerDetails

                            if (offersDetail == null) {
                                AnalyticsLogger.log(BillingError.CONSOLE_PRODUCTS_SUB_NOT_EXIST)
                                onPurchaseListener.onPurchaseResult("SUB -> No product has been found", false)
                                return
                            }
                            session.launchFlow(activity!!, item!!.productDetails, offersDetail.offerToken)
                        } else {
                            onPurchaseListener.onPurchaseResult(validationError, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Null until setup assigns it, either directly or through connector.
     */
    var session: BillingSession? = null
    /** The session under the name billing setup (SplashStartTask) gives it. */
    var connector: BillingSession? by this::session
    /** Whether billing is connected, i.e. supported on this device (the premium screen checks it). */
    var isConnected = false
    /** True once billing setup has finished, connected or not. */
    var isInstalled = false
    /**
     * Called only through productListener; while it is null, the notification is dropped.
     */
    var onBillingInitialized: ((success: Boolean, message: String) -> Unit)? = null

    /**
     * Told once billing has read the user's purchases, or found billing unavailable; passes it on
     * to onBillingInitialized.
     */
    val productListener: (Boolean, String) -> Unit = { success, message -> onBillingInitialized?.invoke(success, message) }

    /** What productListener is told: whether billing is available. */
    val source: Boolean
        get() = isConnected

    /**
     * Example: phases [FREE, ORIGINAL] give true and [ORIGINAL] gives false. An unknown product or
     * missing pricing gives false.
     */
    fun hasIntroOffer(productId: String): Boolean
    {
        return findProduct(productId)?.pricingDetails?.any { pricing ->
            pricing.recurringMode == OfferPhase.FREE || pricing.recurringMode == OfferPhase.DISCOUNTED
        } ?: false
    }

    fun isDiscounted(productId: String): Boolean =
        findProduct(productId)?.pricingDetails?.any { pricing ->
            pricing.recurringMode == OfferPhase.DISCOUNTED
        } ?: false

    fun isFreeTrial(productId: String): Boolean =
        findProduct(productId)?.pricingDetails?.any { pricing ->
            pricing.recurringMode == OfferPhase.FREE
        } ?: false

    /**
     * Formats only the first free phase. The result is empty when there is no product or no free
     * phase, so callers test for an empty string.
     */
    fun getFreeTrialPeriod(productId: String): String =
        findProduct(productId)?.pricingDetails?.firstOrNull { pricing ->
            pricing.recurringMode == OfferPhase.FREE
        }?.formatFreeTrialPeriod() ?: ""


    /**
     * Follows list order, so for phases [FREE, DISCOUNTED, ORIGINAL] this returns the price of the
     * free phase.
     */
    fun getIntroPrice(productId: String): String =
        findProduct(productId)?.pricingDetails?.firstOrNull { pricing ->
            pricing.recurringMode == OfferPhase.FREE || pricing.recurringMode == OfferPhase.DISCOUNTED
        }?.price ?: ""

    fun getOriginalPrice(productId: String): String =
        findProduct(productId)?.pricingDetails?.firstOrNull { pricing ->
            pricing.recurringMode == OfferPhase.ORIGINAL
        }?.price ?: ""

    /**
     * Returns null rather than false without a session, so callers can tell "unknown" apart from
     * "no purchases".
     */
    fun isProductListEmpty(): Boolean? = session?.purchases?.isEmpty()

    /**
     * The premium state: true when the billing layer holds a purchase of the user, null while
     * there is no billing session.
     */
    fun isPurchased(): Boolean? = isProductListEmpty()?.not()

    fun isPremium(): Boolean? = isPurchased()

    /** The premium state as AdController2 reads it: premiumState().currentValue(). */
    fun premiumState(): PurchaseManager = this

    fun currentValue(): Boolean? = isPurchased()

    /**
     * The product type is not checked, so if an in-app product and a subscription share an id,
     * this returns whichever comes first.
     */
    fun findProduct(productId: String): ProductDetail? =
        session?.productInfos?.toList()?.firstOrNull { it.productId == productId }


    /**
     * Checks the activity, the id and client readiness itself rather than calling
     * validatePurchaseRequest, and logs each failure before telling the listener. It then launches
     * the first cached inapp item without an offer token.
     */
    fun purchaseInApp(activity: FragmentActivity?, productId: String, onPurchaseListener: PurchaseListener) {
        session?.let { billingSession ->
            billingSession.billingListener = onPurchaseListener

            (billingSession.productMapper.value as PurchaseRequestValidator).let {
                val validationError = when {
                    activity == null -> {
                        AnalyticsLogger.log(BillingError.ACTIVITY_REFERENCE_NOT_FOUND)
                        "Activity reference is null"
                    }
                    // trim() makes an id of only whitespace count as empty.
                    productId.trim().isEmpty() -> {
                        AnalyticsLogger.log(BillingError.CONSOLE_BUY_PRODUCT_EMPTY_ID)
                        "InApp, Subs -> Product Id can't be empty"
                    }

                    // Here it is the validator, whose billingClient must be ready before a flow
                    // can start.
                    !it.billingClient.isReady() -> {
                        AnalyticsLogger.log(BillingError.CONNECTION_INVALID)
                        "Billing is not ready, seems to be disconnected"
                    }
                    else -> null
                }

                if (validationError == null) {
                    val productDetails = billingSession.productDetailsItems.toList().firstOrNull { item -> item.productDetail.productId == productId && item.productDetail.productType == ProductType.inapp }
                    if (productDetails != null) {
                        billingSession.launchFlow(activity!!, productDetails.productDetails, null)
                        // Returning here skips the not-found report below, which runs only when no
                        // inapp item matched.
                        return
                    }
                    AnalyticsLogger.log(BillingError.CONSOLE_PRODUCTS_IN_APP_NOT_EXIST)
                    onPurchaseListener.onPurchaseResult("InApp -> No product has been found", false)
                } else {
                    onPurchaseListener.onPurchaseResult(validationError, false)
                }
            }
        }
    }
}
