/*
 * Maps each MAX banner view event to one AdListener callback: display to onAdImpression, display
 * failure to onAdFailedToShow and load failure to onAdFailedToLoad; hide, expand and collapse are
 * ignored.
 */
package app.ads4

import ads.AdError
import ads.AdListener
import ads.LoadedAd
import app.ads.ResumeAdManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView

/** Relays MAX banner view events to the app's AdListener; a click marks the resume ad for reload. */
class MaxBannerAdListener(
    private val listener: AdListener,
    private val adView: MaxAdView,
) : MaxAdViewAdListener {
    /**
     * Wraps adView, not the MaxAd, so the listener receives the banner view itself.
     */
    override fun onAdLoaded(ad: MaxAd) = listener.onBannerLoaded(LoadedAd(adView))
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) = listener.onAdFailedToLoad(AdError(error.message))
    override fun onAdDisplayed(ad: MaxAd) = listener.onAdImpression()
    override fun onAdHidden(ad: MaxAd) {}
    override fun onAdClicked(ad: MaxAd) {
        listener.onAdClicked()
        // Set after the listener has heard the click, on the shared ResumeAdManager instance.
        ResumeAdManager.getInstance().reloadPending = true
    }
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = listener.onAdFailedToShow(AdError(error.message))
    override fun onAdExpanded(ad: MaxAd) {}
    override fun onAdCollapsed(ad: MaxAd) {}
}
