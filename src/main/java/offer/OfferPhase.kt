/*
 * Classifies a subscription pricing phase by how it is charged.
 */
package offer

/**
 * How a pricing phase is charged: FREE (a free trial), DISCOUNTED (an intro price for some cycles)
 * or ORIGINAL (the regular recurring price).
 */
enum class OfferPhase {
    FREE,
    DISCOUNTED,
    ORIGINAL
}
