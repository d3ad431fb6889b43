/*
 * Bundles the app's product model with the Play Billing details and the chosen subscription offer,
 * which may be null.
 */
package billing2

import com.android.billingclient.api.ProductDetails

data class QueryProductDetail(
	val productDetail: ProductDetail,
	val productDetails: ProductDetails,
	val offerDetails: ProductDetails.SubscriptionOfferDetails?
)
