/*
 * Invokes onAdFailedToLoad for kinds 1, 3 and 4, and onAdFailedToShow for every other kind, with
 * the stored error.
 */
package app.ads.nativeflow

import ads.AdListener
import ads.AdError

class AdListenerCaller(
    val error: AdError, val kind: Int
): (AdListener) -> Unit {

    override fun invoke(listener: AdListener) {
        when (kind) {
            3, 4, 1 -> listener.onAdFailedToLoad(error)
            else -> listener.onAdFailedToShow(error)
        }
    }
}
