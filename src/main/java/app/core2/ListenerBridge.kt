/*
 * Adapts MAX's listener callbacks to the app's AdListener, wrapping the stored ad in a LoadedAd on
 * load and turning MAX errors into AdError messages. Display and hide also set and clear
 * ResumeAdManager's app-wide showing flag, and a click sets its reloadPending flag.
 */
package app.core2

import ads.AdError
import ads.AdListener
import ads.LoadedAd
import app.ads.ResumeAdManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

/**
 * Relays a MAX full-screen ad's events to the app's AdListener. kind 22 is an app-open ad, any
 * other kind an interstitial; [ad] is the MAX ad object the loaded ad wraps.
 */
class ListenerBridge(
    private val kind: Int,
    private val listener: AdListener?,
    private val ad: Any,
) : MaxAdListener {
    /** The interstitial show listener. */
    constructor(listener: AdListener?, ad: Any) : this(23, listener, ad)

    override fun onAdLoaded(maxAd: MaxAd) {
        // Every kind but 22, including the secondary constructor's 23, reports an interstitial
        // load.
        if (kind == 22) listener?.onAppOpenAdLoaded(LoadedAd(ad)) else listener?.onInterstitialLoaded(LoadedAd(ad))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        listener?.onAdFailedToLoad(AdError(error.message))
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        // The shared flag is set before the listener runs, so anything the listener starts already
        // sees a full-screen ad on screen.
        ResumeAdManager.getInstance().showing = true
        listener?.onAdShown()
        listener?.onAdImpression()
    }

    override fun onAdHidden(maxAd: MaxAd) {
        // Cleared before onDismissed, so the listener's follow-up sees no ad showing.
        ResumeAdManager.getInstance().showing = false
        listener?.onDismissed()
    }

    override fun onAdClicked(maxAd: MaxAd) {
        // A null listener skips these events but not the ResumeAdManager updates.
        listener?.onAdClicked()
        ResumeAdManager.getInstance().reloadPending = true
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
        listener?.onAdFailedToShow(AdError(error.message))
    }
}
