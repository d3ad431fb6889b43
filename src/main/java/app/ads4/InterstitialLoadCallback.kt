/*
 * Reports a loaded interstitial to the AdListener, wrapped in a LoadedAd, and then attaches an
 * AdCallbackAdapter as its paid-event listener; a load failure passes on only the error message.
 */
package app.ads4

import android.content.Context
import app.ads.callback.AdCallbackAdapter
import ads.AdListener
import ads.AdError
import ads.LoadedAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    val callback: AdListener,
    val context: Context,
): InterstitialAdLoadCallback(){

    override fun onAdLoaded(ad: InterstitialAd) {
        callback.onInterstitialLoaded(
            LoadedAd(
                ad = ad,
            )
        )

        // Set after the callback runs, on the same ad object the callback just received.
        ad.onPaidEventListener = AdCallbackAdapter(6, context, ad)

    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
            callback?.onFailedToLoad(AdError(adError.message))
    }

}
