package billing2

/**
 * The two kinds of product, named as Play Billing names them: inapp (one-time) and subs
 * (subscription).
 */
enum class ProductType {
    inapp,
    subs
}
