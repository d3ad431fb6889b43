/*
 * Each call wraps the reason in a fresh AdError and hands it to one callback; load, show and
 * request failures reach three separate callbacks, none chaining into another.
 */
package ads

/**
 * Reports the ad layer's own failures (premium user, no context, no ids, ads not allowed) to a
 * listener as an [AdError] with the given reason.
 */
object AdErrorNotifier {
    @JvmStatic
    fun notifyLoadFailure(reason: String, listener: AdListener) = listener.onAdFailedToLoad(AdError(reason))

    @JvmStatic
    fun notifyShowFailure(reason: String, listener: AdListener) = listener.onAdFailedToShow(AdError(reason))

    @JvmStatic
    fun notifyRequestFailed(reason: String, listener: AdListener) = listener.onAdRequestFailed(AdError(reason))
}
