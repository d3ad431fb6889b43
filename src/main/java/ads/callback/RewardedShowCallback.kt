package ads.callback

import ads.AdListener

/**
 * Listener of one rewarded show started by AdsStorage.showRewarded. It carries what the show's
 * failure path needs: the storage, the rewarded controller, whether to preload again, and the
 * caller's failure callback.
 */
open class RewardedShowCallback(
    val adsStorage: Any?,
    val controller: Any?,
    val retryOnFailure: Boolean,
    val onFailed: Any?,
) : AdListener()
