/*
 * Wraps an ad listener with a fallback chain of ad unit keys: a successful load is passed straight
 * through, while a failed load retries with the next key from the end of the list until one key is
 * left, then reports the failure. RewardedAdCallback2 reacts to a rewarded ad closing or failing
 * to show by clearing its stored entry, optionally scheduling a preload after 200 ms, and calling
 * the matching callback.
 */
package app.ads3

import ads.RewardedPreloadTask
import ads.AdListener
import ads.AdError
import ads.LoadedAd
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ads2.AdController2
import app.rewarded.RewardedAdController
import com.tellarex.ads.control.adstorage.AdsStorage

internal class RewardedAdCallback : AdListener {
    private val activity: Context
    private val preloadAdReference: AdController2
    private val keys: List<*>
    private val publishedAd: AdListener
    private val reloadOnFailure: Boolean

    // 0 loads through loadNativeAdSimple, 1 through loadNativeAdFull
    private val mode: Int

    internal constructor(
        adListener: AdListener,
        keys: List<*>,
        preloadAdReference: AdController2,
        activity: Context,
        reloadOnFailure: Boolean,
        mode: Int
    ) : super() {
        this.keys = keys
        this.preloadAdReference = preloadAdReference
        this.publishedAd = adListener
        this.activity = activity
        this.reloadOnFailure = reloadOnFailure
        this.mode = mode
    }

    /**
     * Signals that the ad has been successfully loaded.
     */
    override fun onAdLoaded(loadedAd: LoadedAd) {
        // Modes other than 0 and 1 ignore every load event.
        if (mode != 0 && mode != 1) return
        publishedAd.onNativeAdLoaded(loadedAd);
    }

    /**
     * Signals that the ad has failed to load with the provided error.
     */
    override fun onAdFailedToLoad(error: AdError) {
        if (mode != 0 && mode != 1) return
        if (this.keys.size > 1) {
            // Drops the last key, the one just tried; e.g. keys [a, b, c] leave [a, b].
            val list: List<*> = this.keys.subList(0, this.keys.size - 1)
            // With reload on, each retry gets a callback holding the shortened list, so keys [a,
            // b, c] try b, then a, then report the last error; with it off, only list[0] is tried
            // once and its result goes straight to the published listener.
            if (this.reloadOnFailure) {
                val key = list.last() as String
                val retry = RewardedAdCallback(
                    publishedAd,
                    list,
                    this.preloadAdReference,
                    this.activity,
                    this.reloadOnFailure,
                    mode
                )
                if (mode == 0) AdController2.loadNativeAdSimple(retry, this.activity, key)
                else AdController2.loadNativeAdFull(retry, this.activity, key)
            } else if (mode == 0) AdController2.loadNativeAdSimple(
                publishedAd,
                this.activity,
                list[0] as String
            )
            else AdController2.loadNativeAdFull(
                publishedAd,
                this.activity,
                list[0] as String
            )
        } else {
            // With one key or none left, the error is forwarded unchanged.
            publishedAd.onAdFailedToLoad(error)
        }
    }

}

internal class RewardedAdCallback2(
    private val adsStorage: AdsStorage,
    private val reloadOnFailure: Boolean,
    private val onCompletion: () -> Unit,
    private val updatedAdReference: RewardedAdController,
    private val onRetry: () -> Unit
) : AdListener() {
    override fun onAdFailedToShow(error: AdError) {
        adsStorage.log("onAdFailedToShow: type_rewarded_download")
        // The entry must already exist in storage, or the !! throws.
        adsStorage.storageRewardedAds["type_rewarded_download"]!!.setValue(null)
        if (reloadOnFailure) {
            // The preload is posted to the main thread after 200 ms; the callback below runs right
            // away without waiting for it.
            Handler(Looper.getMainLooper()).postDelayed(
                RewardedPreloadTask(adsStorage, updatedAdReference, 1),
                200
            )
        }
        onRetry.invoke()
    }

    override fun onAdClosed() {
        adsStorage.storageRewardedAds["type_rewarded_download"]!!.setValue(null)
        if (reloadOnFailure) {
            Handler(Looper.getMainLooper()).postDelayed(
                RewardedPreloadTask(adsStorage, updatedAdReference, 2),
                200
            )
        }
        adsStorage.log("onAdClosed: type_rewarded_download")
        onCompletion.invoke()
    }
}
