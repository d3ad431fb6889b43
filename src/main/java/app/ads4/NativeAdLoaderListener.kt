/*
 * A load reaches the listener through onNativeAdLoaded, which chains down to onAdLoaded(ad), and a
 * failure keeps only the MAX message. Clicks set the same resume reload flag as the banner
 * listener.
 */
package app.ads4

import ads.AdError
import ads.AdListener
import ads.LoadedAd
import app.ads.ResumeAdManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView

/** Relays MAX native load results to the app's AdListener, keeping the loader that renders the ad. */
class NativeAdLoaderListener(
    private val listener: AdListener,
    private val loader: MaxNativeAdLoader,
) : MaxNativeAdListener() {
    /**
     * The rendered view passed in is dropped; LoadedAd keeps the MaxAd and this listener's loader.
     */
    override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) = listener.onNativeAdLoaded(LoadedAd(ad, loader))
    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) = listener.onAdFailedToLoad(AdError(error.message))
    override fun onNativeAdClicked(ad: MaxAd) {
        listener.onAdClicked()
        ResumeAdManager.getInstance().reloadPending = true
    }
}
