/*
 * Relays events of a plain AdView banner to the app's AdListener. A load hands the view to the
 * callback inside a LoadedAd and then attaches a BannerPaidEventListener for paid-event reporting.
 * Clicks flag the shared ResumeAdManager holder for reload and report the placement through n_2.C.
 */
package app.ads4

import android.content.Context
import app.ads.ResumeAdManager
import ads.AdListener
import ads.AdError
import ads.LoadedAd
import com.facebook.appevents.n_2
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(
    val callback: AdListener,
    val adView: AdView,
    val context: Context,
    val placement: String,
    val variant: Int,
) : com.google.android.gms.ads.AdListener() {
    override fun onAdLoaded() {

        // Any nonzero variant, negative ones included, gives the paid-event listener variant 1;
        // only 0 keeps 0.
        if(variant != 0){
            callback.onBannerLoaded(
                LoadedAd(
                    ad = adView,
                )
            )
            adView.onPaidEventListener = BannerPaidEventListener(context, adView, 1)
        } else {
            callback.onBannerLoaded(
                LoadedAd(
                    ad = adView,
                )
            )
            adView.onPaidEventListener = BannerPaidEventListener(context, adView, 0)
        }


    }

    override fun onAdImpression() {
        // Both branches make the same calls, so every variant reports impressions and load
        // failures alike.
        if(variant == 1) {
            super.onAdImpression()
            callback?.onImpression()
        } else {
            super.onAdImpression()
            callback?.onImpression()
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        if(variant == 1) {
            callback?.onFailedToLoad(AdError(loadAdError.message))
        } else {
            callback?.onFailedToLoad(AdError(loadAdError.message))
        }
    }

    override fun onAdClicked() {
        if(variant != 0){
            super.onAdClicked()
            callback.onClicked()
            ResumeAdManager.getAdManagerHolder().reloadPending = true
            // The two branches differ only in whether n_2.C runs before or after reloadPending is
            // set.
            n_2.C(context, placement)
        } else {
            super.onAdClicked()
            callback.onClicked()
            n_2.C(context, placement)
            ResumeAdManager.getAdManagerHolder().reloadPending = true
        }

    }

}
