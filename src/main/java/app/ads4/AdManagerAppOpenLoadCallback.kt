/*
 * Receives Ad Manager app-open load results. A loaded ad goes on as onAppOpenLoaded, which reaches
 * onAdLoaded(ad), and a failure goes on as onFailedToLoad, which reaches onAdFailedToLoad. A null
 * callback drops both results, though the paid-event listener is still attached.
 */
package app.ads4

import android.content.Context
import ads.AdListener
import ads.AdError
import ads.LoadedAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AdManagerAppOpenLoadCallback(
    val callback: AdListener?,
    val context: Context,
    val placement: String
    ): AppOpenAd.AppOpenAdLoadCallback(){

        override fun onAdLoaded(ad: AppOpenAd) {
            // The paid-event listener, with fixed variant 1, is attached before the ad reaches the
            // callback. It is therefore already in place if the callback shows the ad straight
            // away.
            ad.onPaidEventListener = AppOpenPaidEventListener(context, placement, ad, 1)
            callback?.onAppOpenLoaded(
                LoadedAd(
                    ad = ad,
                )
            )
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            // Only the SDK's message is kept.
            callback?.onFailedToLoad(AdError(loadAdError.message))
        }
}
