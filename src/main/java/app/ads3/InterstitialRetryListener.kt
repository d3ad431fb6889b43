/*
 * Walks the ids back to front, like the banner retry: with [a, b, c], c fails, then b is tried
 * with [a, b], then a with [a], then the caller hears the failure. A success reaches the caller as
 * onInterstitialLoaded.
 */
package app.ads3

import ads.AdError
import ads.AdListener
import ads.LoadedAd
import android.content.Context
import app.ads2.AdController2

/**
 * Interstitial waterfall: the last id of [idList] has just been tried. A failure tries the id
 * before it with a listener over the shorter list; with no id left the failure reaches [listener].
 */
internal class InterstitialRetryListener(
    private val listener: AdListener,
    private val idList: List<String>,
    private val controller: AdController2,
    private val context: Context,
    private val kind: Int,
) : AdListener() {
    override fun onAdLoaded(ad: LoadedAd) = listener.onInterstitialLoaded(ad)

    override fun onAdFailedToLoad(error: AdError) {
        // Needs a non-empty idList, since its last entry is the id just tried.
        val rest = idList.subList(0, idList.size - 1)
        if (rest.isEmpty()) {
            listener.onAdFailedToLoad(error)
            return
        }
        AdController2.loadInterstitialAd(InterstitialRetryListener(listener, rest, controller, context, kind), context, rest.last())
    }
}
