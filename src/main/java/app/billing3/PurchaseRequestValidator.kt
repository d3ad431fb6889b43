package app.billing3

import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import app.analytics.AnalyticsLogger
import app.events.BillingError

/**
 * Responsible for validating whether a purchase request can proceed.
 * Returns null if valid, otherwise logs the error and returns its message.
 */
class PurchaseRequestValidator(
    val billingClient: BillingClient
) {

    /**
     * Validates the given activity and product details before starting a purchase flow.
     *
     * @param activity The activity reference required to launch the purchase flow.
     * @param productId The product ID to validate.
     * @return Null if the purchase request is valid; otherwise the error message.
     */
    fun validatePurchaseRequest(
        activity: FragmentActivity?,
        productId: String
    ): String? {
        // Check activity reference
        if (activity == null) {
            // Checks run in a fixed order and stop at the first failure, so only that error is
            // logged and returned.
            AnalyticsLogger.log(BillingError.ACTIVITY_REFERENCE_NOT_FOUND)
            return "Activity reference is null"
        }

        // Check product ID
        if (productId.trim().isEmpty()) {
            // Trimming makes a whitespace-only ID such as "  " count as empty.
            AnalyticsLogger.log(BillingError.CONSOLE_BUY_PRODUCT_EMPTY_ID)
            return "InApp, Subs -> Product Id can't be empty"
        }

        // Check billing client connection
        if (!billingClient.isReady) {
            // The connection is checked last, so a missing activity or empty ID is reported even
            // while disconnected.
            AnalyticsLogger.log(BillingError.CONNECTION_INVALID)
            return "Billing is not ready, seems to be disconnected"
        }

        return null
    }
}
