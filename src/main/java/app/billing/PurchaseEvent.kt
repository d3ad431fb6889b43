package app.billing

/**
 * Events of a purchase transaction.
 */
sealed class PurchaseEvent {
    /** The transaction ended: isSuccess tells how, eventReason why. */
    data class BillingPurchaseSuccessEvent(val isSuccess: Boolean, val eventReason: String) : PurchaseEvent()
}
