/*
 * Writes waterfall load results into AdsStorage under adKey, setting the state and posting either
 * the ad or null. On failure, kind 0 clears the interstitial slot and logs the error, while every
 * other kind clears the native slot without logging. A success is stored only when its callback
 * matches kind, interstitial for 0 and native for 1 or 2; any other pairing returns with no
 * effect. Each write dereferences the slot with !!, so the matching map must already contain
 * adKey.
 */
package ads

import ads.AdListener
import ads.AdState as AdStatus
import ads.AdError
import ads.LoadedAd
import com.tellarex.ads.control.adstorage.AdsStorage

// kind 0 handles interstitial waterfalls, kinds 1 and 2 native waterfalls.
internal class NativeWaterfallListener(
    private val adsStorage: AdsStorage,
    private val adKey: String,
    private val kind: Int
) : AdListener() {
    override fun onAdFailedToLoad(adError: AdError) {
        when (kind) {
            0 -> {
                adsStorage.log("onAdFailedToLoadWaterfall: $adKey - $adError")
                adsStorage.storageInterAds[adKey]!!.postValue(null)
                adsStorage.storageState[adKey] = AdStatus.FAILED
            }
            1 -> {
                adsStorage.storageNativeAds[adKey]!!.postValue(null)
                adsStorage.storageState[adKey] = AdStatus.FAILED
            }
            else -> {
                adsStorage.storageNativeAds[adKey]!!.postValue(null)
                adsStorage.storageState[adKey] = AdStatus.FAILED
            }
        }
    }

    override fun onInterstitialLoaded(loadedAd: LoadedAd) {
        if (kind == 0) {
            adsStorage.log("onInterstitialLoadWaterfall: $adKey")
            adsStorage.storageState[adKey] = AdStatus.LOADED
            adsStorage.storageInterAds[adKey]!!.postValue(loadedAd)
        }
    }

    override fun onUnifiedNativeAdLoaded(loadedAd: LoadedAd) {
        when (kind) {
            1 -> {
                adsStorage.storageState[adKey] = AdStatus.LOADED
                adsStorage.storageNativeAds[adKey]!!.postValue(loadedAd)
                adsStorage.log("onUnifiedNativeAdWaterfallLoaded: $adKey")
            }
            2 -> {
                adsStorage.storageState[adKey] = AdStatus.LOADED
                adsStorage.storageNativeAds[adKey]!!.postValue(loadedAd)
                adsStorage.log("onUnifiedNativeAdWaterfallLoaded: $adKey")
            }
        }
    }
}
