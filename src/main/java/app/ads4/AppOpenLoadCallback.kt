/*
 * Passes an AdMob app-open load result to an optional AdListener. A failure becomes an AdError
 * carrying the SDK message. On success, a paid-event listener is attached first, and then the ad
 * is handed on wrapped in a LoadedAd that has no loader.
 */
package app.ads4

import android.content.Context
import ads.AdListener
import ads.AdError
import ads.LoadedAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenLoadCallback(
    private val listener: AdListener?,
    private val context: Context,
    private val adId: String
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        listener?.onAdFailedToLoad(AdError(loadAdError.message))
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        ad.setOnPaidEventListener(AppOpenPaidEventListener(context, adId, ad, 0))
        listener?.onAppOpenAdLoaded(LoadedAd(ad, null))
    }
}
