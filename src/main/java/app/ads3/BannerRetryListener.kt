/*
 * Walks the ids back to front. With ids [a, b, c], c fails and b is tried with [a, b]; if b fails,
 * a with [a]; if a fails, nothing is left and the caller hears the failure. Load, impression and
 * click go straight to the caller.
 */
package app.ads3

import ads.AdError
import ads.AdListener
import ads.LoadedAd
import android.content.Context
import app.ads2.AdController2

/**
 * Banner waterfall: the last id of [idList] has just been tried. A failure tries the id before it
 * with a listener over the shorter list; with no id left the failure reaches [listener]. Kind 0
 * loads fixed-size banners, kind 1 collapsible ones.
 */
internal class BannerRetryListener(
    private val listener: AdListener,
    private val idList: List<String>,
    private val controller: AdController2,
    private val context: Context,
    private val adsize: Int,
    private val kind: Int,
) : AdListener() {
    override fun onAdLoaded(ad: LoadedAd) = listener.onBannerLoaded(ad)
    override fun onAdImpression() = listener.onAdImpression()
    override fun onAdClicked() = listener.onAdClicked()

    override fun onAdFailedToLoad(error: AdError) {
        // Needs a non-empty idList, since its last entry is the id just tried.
        val rest = idList.subList(0, idList.size - 1)
        if (rest.isEmpty()) {
            listener.onAdFailedToLoad(error)
            return
        }
        val retry = BannerRetryListener(listener, rest, controller, context, adsize, kind)
        // Size and kind carry over to every retry, so the whole walk keeps one banner type.
        if (kind == 0) AdController2.loadAdManagerBanner(adsize, retry, context, rest.last())
        else AdController2.loadBannerAd(adsize, retry, context, rest.last())
    }
}
