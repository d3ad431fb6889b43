/*
 * Describes one product for the app: its id, title, type and pricing phases, plus a plan id set
 * after construction. Equality, hashing and text output are overridden so that the plan id is
 * included. Pricing lists are compared element by element through the overridden equals in
 * PricingPhase.
 */
package billing2

data class ProductDetail(
	var productId: String,
	var productTitle: String,
	var productType: ProductType,
	var pricingDetails: List<PricingPhase>
) {
	var planId: String = ""

	// Compares every property, including the plan id declared in the body.
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ProductDetail) return false
		if (productId != other.productId) return false
		if (planId != other.planId) return false
		if (productTitle != other.productTitle) return false
		if (productType != other.productType) return false
		return pricingDetails == other.pricingDetails
	}

	/**
	 * Uses the same five properties as equals, so two details with equal ids, plan, title, type
	 * and pricing always hash the same.
	 */
	override fun hashCode(): Int {
		var result = productId.hashCode()
		result = 31 * result + planId.hashCode()
		result = 31 * result + productTitle.hashCode()
		result = 31 * result + productType.hashCode()
		result = 31 * result + pricingDetails.hashCode()
		return result
	}

	override fun toString(): String =
		"ProductDetail(productId='$productId', planId='$planId', productTitle='$productTitle', " +
				"productType=$productType, pricingDetails=$pricingDetails)"
}
