/*
 * Walks the ids front to back. With ids [a, b, c], a fails and b is tried with [b, c]; if b fails,
 * c with [c]; if c fails, the list left is empty and the caller hears the failure.
 */
package ads.callback

import ads.AdError
import ads.AdListener
import ads.LoadedAd
import android.app.Activity
import app.ads2.AdController2

/**
 * Rewarded waterfall in priority order: the first id of [idList] has just been tried. A failure
 * tries the next id with a listener over the rest of the list; with no id left the failure reaches
 * [listener].
 */
internal class RewardedLoadCallback(
    private val listener: AdListener,
    private val idList: List<String>,
    private val adLoader: AdController2,
    private val activity: Activity,
    private val kind: Int,
) : AdListener() {
    /**
     * A success reaches the caller as onRewardAdLoaded, whose default chains to onAdLoaded(ad).
     */
    override fun onAdLoaded(ad: LoadedAd) = listener.onRewardAdLoaded(ad)

    override fun onAdFailedToLoad(error: AdError) {
        val rest = idList.drop(1)
        if (rest.isEmpty()) {
            listener.onAdFailedToLoad(error)
            return
        }
        AdController2.loadRewardedAd(activity, rest.first(), RewardedLoadCallback(listener, rest, adLoader, activity, kind))
    }
}
