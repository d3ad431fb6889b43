/*
 * Pairs a Play Billing purchase with its list of product details.
 */
package billing2

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

data class CompletePurchase(
    val purchase: Purchase,
    val productDetailList: List<ProductDetails>
)
