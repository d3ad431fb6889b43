/*
 * Handles only clicks and load failures of a banner; onAdLoaded and onAdImpression keep the base
 * class behaviour. A click notifies the AdListener, sets reloadPending on the shared
 * ResumeAdManager holder and passes the placement to n_2.C. A failure wraps the SDK error message
 * in the app's AdError.
 */
package app.ads4

import android.content.Context
import app.ads.ResumeAdManager
import ads.AdListener
import ads.AdError
import com.facebook.appevents.n_2
import com.google.android.gms.ads.LoadAdError

class BannerEventListener(
    val variant: Int,
    val callback: AdListener,
    val context: Context,
    val placement: String
) : com.google.android.gms.ads.AdListener(){

    override fun onAdClicked() {
        // Variants 0, 1, 2 and every other value run the same steps in the same order: base
        // method, callback, reload flag, then n_2.C.
        when (variant) {
            0 -> {
                super.onAdClicked()
                callback.onClicked()
                ResumeAdManager.getAdManagerHolder().reloadPending = true
                n_2.C(context, placement)
            }
            1 -> {
                super.onAdClicked()
                callback.onClicked()
                ResumeAdManager.getAdManagerHolder().reloadPending = true
                n_2.C(context, placement)
            }
            2 -> {
                super.onAdClicked()
                callback.onClicked()
                ResumeAdManager.getAdManagerHolder().reloadPending = true
                n_2.C(context, placement)
            }
            else -> {
                super.onAdClicked()
                callback.onClicked()
                ResumeAdManager.getAdManagerHolder().reloadPending = true
                n_2.C(context, placement)
            }
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // The failure carries only the message text; the SDK error code and domain are not passed
        // on.
        when (variant) {
            0 -> {
                callback?.onFailedToLoad(AdError(error.message))
            }
            1 -> {
                callback?.onFailedToLoad(AdError(error.message))
            }
            2 -> {
                callback?.onFailedToLoad(AdError(error.message))
            }
            else -> {
                callback?.onFailedToLoad(AdError(error.message))
            }
        }
    }

}
