/*
 * Relays Google Ad Manager banner events from an AdManagerAdView to the app's own AdListener. When
 * a banner loads, the view is wrapped in a LoadedAd and handed to the callback. An
 * AdManagerPaidEventListener is then attached to the same view so its paid events are reported.
 * Clicks also set the shared ResumeAdManager holder's reloadPending flag and pass the placement to
 * n_2.C.
 */
package app.ads4

import android.content.Context
import app.ads.ResumeAdManager
import ads.AdListener
import ads.AdError
import ads.LoadedAd
import com.facebook.appevents.n_2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView

class AdManagerBannerListener(
    val callback: AdListener,
    val adManagerView: AdManagerAdView,
    val context: Context,
    val placement: String,
    val variant: Int
): com.google.android.gms.ads.AdListener() {


    override fun onAdLoaded() {
        // Variant 0 is passed on to the paid-event listener as is, and any other value becomes 1,
        // so variant 7 yields a listener with variant 1.
        when (variant) {
            0 -> {
                callback.onBannerLoaded(
                    LoadedAd(
                        ad = adManagerView,
                    )
                )
                // The paid-event listener is attached only after the callback has received the
                // loaded view.
                adManagerView.onPaidEventListener = AdManagerPaidEventListener(context, adManagerView, variant)
            }
            else -> {
                callback.onBannerLoaded(
                    LoadedAd(
                        ad = adManagerView,
                    )
                )
                adManagerView.onPaidEventListener = AdManagerPaidEventListener(context, adManagerView, 1)
            }
        }


    }

    override fun onAdImpression() {
        when (variant) {
            0 -> {
                super.onAdImpression()
                callback?.onImpression()
            }
            else -> {
                super.onAdImpression()
                callback?.onImpression()
            }
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (variant) {
            0 -> {
                callback?.onFailedToLoad(AdError(loadAdError.message))
            }
            else -> {
                callback?.onFailedToLoad(AdError(loadAdError.message))
            }
        }
    }

    override fun onAdClicked() {
        when (variant) {
            0 -> {
                super.onAdClicked()
                callback.onClicked()
                // Both branches set reloadPending and call n_2.C; only the order of those two
                // steps differs by variant.
                ResumeAdManager.getAdManagerHolder().reloadPending = true
                n_2.C(context, placement)
            }
            else -> {
                super.onAdClicked()
                callback.onClicked()
                n_2.C(context, placement)
                ResumeAdManager.getAdManagerHolder().reloadPending = true
            }
        }
    }
}
