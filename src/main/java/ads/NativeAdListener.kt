/*
 * Stores one native ad load under adKey. A failure marks FAILED and posts null. A success marks
 * LOADED and, when isTemp is set, appends the ad to the temporary list and passes it to
 * addRecyclerNative instead of posting it into the key's slot.
 */
package ads

import ads.AdListener
import ads.AdState as AdStatus
import ads.AdError
import ads.LoadedAd
import com.tellarex.ads.control.adstorage.AdsStorage

internal class NativeAdListener(
    private val adsStorage: AdsStorage,
    private val adKey: String,
    private val isTemp: Boolean
) : AdListener() {
    override fun onAdFailedToLoad(adError: AdError) {
        adsStorage.storageState[adKey] = AdStatus.FAILED
        adsStorage.storageNativeAds[adKey]!!.postValue(null)
        adsStorage.log("onAdFailedToLoad: $adKey")
    }

    override fun onUnifiedNativeAdLoaded(loadedAd: LoadedAd) {
        adsStorage.storageState[adKey] = AdStatus.LOADED
        if (isTemp) {
            adsStorage.log("pushToTemp: $adKey")
            adsStorage._storageTempNativeAds.add(loadedAd)
            adsStorage.addRecyclerNative(loadedAd)
        } else {
            adsStorage.storageNativeAds[adKey]!!.postValue(loadedAd)
            adsStorage.log("onUnifiedNativeAdLoaded: $adKey")
        }
    }
}
