/*
 * Holds one pricing phase of a product offer. The price text, currency code and price in micros
 * come through the constructor; the mode, plan title, cycle count, billing period and free-trial
 * length are set afterwards. Because a data class builds equals and hashCode only from constructor
 * properties, both are overridden so that the body properties count too. Changing any property of
 * an instance already stored in a hash set or map changes its hash.
 */
package billing2

import offer.OfferPhase

data class PricingPhase(
	var price: String,
	var currencyCode: String,
	var priceAmountMicros: Long
) {
	var recurringMode: OfferPhase = OfferPhase.ORIGINAL
	var planTitle: String = ""
	var billingCycleCount: Int = 0
	var billingPeriod = ""
	var freeTrialPeriod: Int = 0

	/**
	 * Returns an empty string when the trial length is zero or negative, so callers can show the
	 * result as it is. For lengths of 1 to 6 it gives days, for 7, 14, 21 and 28 it gives weeks,
	 * and for 30 it gives "1 month". For example, 14 gives "Free trial 2 weeks". A positive length
	 * outside that table gives the "Free trial " prefix with an empty period.
	 */
	fun formatFreeTrialPeriod(): String {
		var tempFreeTrialPeriod = ""
		if (freeTrialPeriod > 0) {
			tempFreeTrialPeriod = when (freeTrialPeriod) {
				1 -> "1 day"
				2 -> "2 days"
				3 -> "3 days"
				4 -> "4 days"
				5 -> "5 days"
				6 -> "6 days"
				7 -> "1 week"
				14 -> "2 weeks"
				21 -> "3 weeks"
				28 -> "4 weeks"
				30 -> "1 month"
				else -> ""
			}
			return "Free trial $tempFreeTrialPeriod"
		}
		return tempFreeTrialPeriod
	}

	// Compares every property, including the ones declared in the body.
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PricingPhase) return false
		if (recurringMode != other.recurringMode) return false
		if (price != other.price) return false
		if (currencyCode != other.currencyCode) return false
		if (planTitle != other.planTitle) return false
		if (billingCycleCount != other.billingCycleCount) return false
		if (billingPeriod != other.billingPeriod) return false
		if (priceAmountMicros != other.priceAmountMicros) return false
		return freeTrialPeriod == other.freeTrialPeriod
	}

	/**
	 * Mixes in the same eight properties as equals, in the same order, with the usual factor of
	 * 31, so equal phases get equal hashes.
	 */
	override fun hashCode(): Int {
		var result = recurringMode.hashCode()
		result = 31 * result + price.hashCode()
		result = 31 * result + currencyCode.hashCode()
		result = 31 * result + planTitle.hashCode()
		result = 31 * result + billingCycleCount.hashCode()
		result = 31 * result + billingPeriod.hashCode()
		result = 31 * result + priceAmountMicros.hashCode()
		result = 31 * result + freeTrialPeriod.hashCode()
		return result
	}

	/**
	 * Puts the formatted trial text after the raw day count, so the output shows both the number
	 * and its wording.
	 */
	override fun toString(): String {
		val formattedTrialPeriod = formatFreeTrialPeriod()
		return "PricingPhase(recurringMode=$recurringMode, price='$price', currencyCode='$currencyCode', " +
				"planTitle='$planTitle', billingCycleCount=$billingCycleCount, billingPeriod='$billingPeriod', " +
				"priceAmountMicros=$priceAmountMicros, freeTrialPeriod=$freeTrialPeriod" +
				"formattedTrialPeriod=$formattedTrialPeriod)"
	}
}
