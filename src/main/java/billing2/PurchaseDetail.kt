/*
 * Holds one purchase's product and plan ids and titles, token, type, time in two forms, and
 * renewal flag.
 */
package billing2

data class PurchaseDetail(
	val productId: String,
	val planId: String,
	val productTitle: String,
	val planTitle: String,
	val purchaseToken: String,
	val productType: ProductType,
	val purchaseTime: String,
	val purchaseTimeMillis: Long,
	val isAutoRenewing: Boolean
)
