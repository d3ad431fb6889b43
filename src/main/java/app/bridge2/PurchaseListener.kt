/*
 * A single-method interface, so callers can pass a Kotlin lambda.
 */
package app.bridge2

/**
 * Told how a purchase request ended: a message, and whether the purchase succeeded.
 */
fun interface PurchaseListener {
    fun onPurchaseResult(message: String, success: Boolean)
}
