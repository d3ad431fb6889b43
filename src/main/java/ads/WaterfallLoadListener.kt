/*
 * Records an interstitial or rewarded waterfall load in AdsStorage under adKey, then notifies the
 * caller through the optional onLoaded and onFailed callbacks. On failure, kind 0 clears the
 * interstitial slot and logs the error text, and any other kind clears the rewarded slot. Both
 * branches set FAILED before calling onFailed. A success is handled only when it matches kind, 0
 * for interstitial and 1 for rewarded. With kind 2, for example, a rewarded success is ignored,
 * yet its failure still reaches onFailed.
 */
package ads

import ads.AdListener
import ads.AdState as AdStatus
import ads.AdError
import ads.LoadedAd
import com.tellarex.ads.control.adstorage.AdsStorage

// kind 0 handles interstitial waterfalls, kind 1 rewarded waterfalls.
internal class WaterfallLoadListener(
    private val adsStorage: AdsStorage,
    private val adKey: String,
    private val onLoaded: (() -> Unit)?,
    private val onFailed: (() -> Unit)?,
    private val kind: Int
) : AdListener() {
    override fun onAdFailedToLoad(adError: AdError) {
        when (kind) {
            0 -> {
                adsStorage.log("onAdFailedToLoadWaterfall: $adKey - $adError")
                adsStorage.storageInterAds[adKey]!!.postValue(null)
                adsStorage.storageState[adKey] = AdStatus.FAILED
                if (onFailed != null) {
                    onFailed.invoke()
                }
            }
            else -> {
                adsStorage.log("onAdFailedToLoadWaterfall: $adKey")
                adsStorage.storageRewardedAds[adKey]!!.postValue(null)
                adsStorage.storageState[adKey] = AdStatus.FAILED
                if (onFailed != null) {
                    onFailed.invoke()
                }
            }
        }
    }

    override fun onInterstitialLoaded(loadedAd: LoadedAd) {
        if (kind == 0) {
            adsStorage.log("onInterstitialLoadWaterfall: $adKey")
            adsStorage.storageState[adKey] = AdStatus.LOADED
            adsStorage.storageInterAds[adKey]!!.postValue(loadedAd)
            // The callback runs after the state and slot are updated, so it already sees LOADED.
            if (onLoaded != null) {
                onLoaded.invoke()
            }
        }
    }

    override fun onRewardAdLoaded(loadedAd: LoadedAd) {
        if (kind == 1) {
            adsStorage.log("onRewardAdLoadedWaterfall: $adKey")
            adsStorage.storageState[adKey] = AdStatus.LOADED
            adsStorage.storageRewardedAds[adKey]!!.postValue(loadedAd)
            if (onLoaded != null) {
                onLoaded.invoke()
            }
        }
    }
}
