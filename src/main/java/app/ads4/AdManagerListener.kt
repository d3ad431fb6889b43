/*
 * Wraps a loaded Ad Manager interstitial in LoadedAd for onInterstitialLoaded and passes a
 * failure's message on through onFailedToLoad; both reach the general load callbacks.
 */
package app.ads4

import ads.AdError
import ads.AdListener
import ads.LoadedAd
import android.content.Context
import app.ads.callback.AdCallbackAdapter
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

/**
 * Forwards Ad Manager interstitial load results to AdListener, as InterstitialLoadCallback does for
 * AdMob; paid events go to AdCallbackAdapter's Ad Manager branch.
 */
class AdManagerListener(
    val callback: AdListener,
    val context: Context,
) : AdManagerInterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: AdManagerInterstitialAd) {
        callback.onInterstitialLoaded(LoadedAd(ad = ad))
        // Set after the callback has returned, whereas the app-open callback sets it first.
        ad.onPaidEventListener = AdCallbackAdapter(7, context, ad)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        callback.onFailedToLoad(AdError(error.message))
    }
}
