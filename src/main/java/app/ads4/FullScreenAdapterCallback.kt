/*
 * Maps full-screen content events to a DispatchingAdListener, which, unlike the listener in
 * FullScreenAdCallback, cannot be null. Each handler first calls the SDK base implementation and
 * then forwards the event. Impressions and dismissals also set and clear the shared
 * ResumeAdManager showing flag, and clicks set reloadPending. Every variant value takes the same
 * path in every handler.
 */
package app.ads4

import ads.AdError
import app.rewarded.DispatchingAdListener
import app.ads.ResumeAdManager
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenAdapterCallback(
    val callback: DispatchingAdListener,
    val variant: Int
): FullScreenContentCallback() {



    override fun onAdDismissedFullScreenContent() {
        when (variant) {
            0 -> {
                super.onAdDismissedFullScreenContent()
                callback.onDismissed()
                // showing is cleared only after onDismissed has run, so the listener still sees it
                // as true during that call.
                ResumeAdManager.getAdManagerHolder().showing = false
            }

            else -> {
                super.onAdDismissedFullScreenContent()
                callback.onDismissed()
                ResumeAdManager.getAdManagerHolder().showing = false
            }
        }
    }

    /**
     * A failure to show changes neither showing nor reloadPending; only the error message is
     * passed on.
     */
    override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
        when (variant) {
            0 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                callback.onFailedToShow(AdError(adError.message))
            }

            else -> {
                super.onAdFailedToShowFullScreenContent(adError)
                callback.onFailedToShow(AdError(adError.message))
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (variant) {
            0 -> {
                super.onAdShowedFullScreenContent()
                callback.onShown()
            }

            else -> {
                super.onAdShowedFullScreenContent()
                callback.onShown()
            }
        }
    }

    override fun onAdImpression() {
        when (variant) {
            0 -> {
                super.onAdImpression()
                // showing is set before the listener hears of the impression, so code reacting to
                // onImpression already sees the ad as showing.
                ResumeAdManager.getAdManagerHolder().showing = true
                callback.onImpression()
            }

            else -> {
                super.onAdImpression()
                ResumeAdManager.getAdManagerHolder().showing = true
                callback.onImpression()
            }
        }
    }

    override fun onAdClicked() {
        when (variant) {
            0 -> {
                super.onAdClicked()
                callback.onClicked()
                ResumeAdManager.getAdManagerHolder().reloadPending = true
            }

            else -> {
                super.onAdClicked()
                callback.onClicked()
                ResumeAdManager.getAdManagerHolder().reloadPending = true
            }
        }
    }

}
