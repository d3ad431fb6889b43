/*
 * Records the outcome of a banner load in AdsStorage. On each result it sets the per-key state to
 * LOADED or FAILED, posts the ad or null into the banner slot for adKey, and writes a log line
 * whose wording follows bannerType. The constructor that ran fixes kind, and kind decides whether
 * callback is a lambda run on success or a label that replaces adKey in the log lines. The storage
 * must already hold a banner entry for adKey, because every callback dereferences it with !!.
 */
package ads

import ads.AdListener
import ads.AdState as AdStatus
import ads.AdError
import ads.LoadedAd
import com.tellarex.ads.control.adstorage.AdsStorage

internal class BannerLoadListener : AdListener {
    // 0: built with a load callback, 1: built with a label used in the log lines
    private val kind: Int
    private val adsStorage: AdsStorage
    private val adKey: String
    private val bannerType: Int
    /**
     * Holds either a (LoadedAd) -> Unit or a String, so each read casts it according to kind; the
     * casts match only because kind and callback are set together in the same constructor.
     */
    private val callback: Any?

    constructor(adsStorage: AdsStorage, adKey: String, callback: ((LoadedAd) -> Unit)?, bannerType: Int) : super() {
        this.kind = 0
        this.adsStorage = adsStorage
        this.adKey = adKey
        this.callback = callback
        this.bannerType = bannerType
    }

    constructor(adsStorage: AdsStorage, adKey: String, bannerType: Int, callbackMsg: String) : super() {
        this.kind = 1
        this.adsStorage = adsStorage
        this.adKey = adKey
        this.bannerType = bannerType
        this.callback = callbackMsg
    }

    override fun onAdFailedToLoad(adError: AdError) {
        when (kind) {
            0 -> {
                adsStorage.storageBannerAds[adKey]!!.postValue(null)
                adsStorage.storageState[adKey] = AdStatus.FAILED
                // bannerType 0 logs Normal and 1 logs Large; every other value, for example 2 or
                // -1, logs Collapsible.
                when (bannerType) {
                    0 -> adsStorage.log("onBannerNormalFailedToLoad: $adKey")
                    1 -> adsStorage.log("onBannerLargeFailedToLoad: $adKey")
                    else -> adsStorage.log("onBannerCollapsibleFailedToLoad: $adKey")
                }
            }
            else -> {
                adsStorage.storageState[adKey] = AdStatus.FAILED
                adsStorage.storageBannerAds[adKey]!!.postValue(null)
                val callbackMsg = callback as String
                when (bannerType) {
                    0 -> adsStorage.log("onBannerNormalFailedToLoad: $callbackMsg")
                    1 -> adsStorage.log("onBannerLargeFailedToLoad: $callbackMsg")
                    else -> adsStorage.log("onBannerCollapsibleFailedToLoad: $callbackMsg")
                }
            }
        }
    }

    override fun onAdLoaded(loadedAd: LoadedAd) {
        adsStorage.storageState[adKey] = AdStatus.LOADED
        adsStorage.storageBannerAds[adKey]!!.postValue(loadedAd)
        when (kind) {
            0 -> {
                // A null lambda only skips the call; the ad was already stored and the state set
                // before this point.
                if (callback != null) {
                    (callback as ((LoadedAd) -> Unit)?)!!.invoke(loadedAd)
                }
                when (bannerType) {
                    0 -> adsStorage.log("onBannerNormalLoaded: $adKey")
                    1 -> adsStorage.log("onBannerLargeLoaded: $adKey")
                    else -> adsStorage.log("onBannerCollapsibleLoaded: $adKey")
                }
            }
            else -> {
                val callbackMsg = callback as String
                when (bannerType) {
                    0 -> adsStorage.log("onBannerNormalLoaded: $callbackMsg")
                    1 -> adsStorage.log("onBannerLargeLoaded: $callbackMsg")
                    else -> adsStorage.log("onBannerCollapsibleLoaded: $callbackMsg")
                }
            }
        }
    }
}
