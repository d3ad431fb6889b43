/*
 * Maps full-screen ad content events to the app's AdListener, which may be null, and keeps the
 * shared ResumeAdManager holder in step with them. An impression sets the holder's showing flag to
 * true and a dismissal sets it back to false, so showing reads true between those two events. A
 * click sets reloadPending. The variant only changes which shown callback is used and, for
 * impressions, whether the flag is set before or after the callback.
 */
package app.ads4

import app.ads.ResumeAdManager
import ads.AdListener
import ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenAdCallback(
    val callback: AdListener?,
    val variant: Int
): FullScreenContentCallback() {

    override fun onAdClicked() {
        when (variant) {
            0 -> {
                super.onAdClicked()
                callback?.onClicked()
                ResumeAdManager.getAdManagerHolder().reloadPending = true
            }
            1 -> {
                super.onAdClicked()
                callback?.onClicked()
                ResumeAdManager.getAdManagerHolder().reloadPending = true
            }
            2 -> {
                super.onAdClicked()
                callback?.onClicked()
                ResumeAdManager.getAdManagerHolder().reloadPending = true
            }
            else -> {
                super.onAdClicked()
                callback?.onClicked()
                ResumeAdManager.getAdManagerHolder().reloadPending = true
            }
        }
    }

    override fun onAdDismissedFullScreenContent() {
        // A dismissal clears showing for every variant, after the callback has been told.
        when (variant) {
            0 -> {
                callback?.onDismissed()
                ResumeAdManager.getAdManagerHolder().showing = false
            }
            1 -> {
                callback?.onDismissed()
                ResumeAdManager.getAdManagerHolder().showing = false
            }
            2 -> {
                callback?.onDismissed()
                ResumeAdManager.getAdManagerHolder().showing = false
            }
            else -> {
                callback?.onDismissed()
                ResumeAdManager.getAdManagerHolder().showing = false
            }
        }
    }

    /**
     * A failure to show does not change showing; the flag keeps whatever value it had.
     */
    override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
        when (variant) {
            0 -> {
                callback?.onFailedToShow(AdError(adError.message))
            }
            1 -> {
                callback?.onFailedToShow(AdError(adError.message))
            }
            2 -> {
                callback?.onFailedToShow(AdError(adError.message))
            }
            else -> {
                callback?.onFailedToShow(AdError(adError.message))
            }
        }
    }

    override fun onAdImpression() {
        // Variant 1 and values outside 0 to 2 set showing before notifying the callback; 0 and 2
        // notify first.
        when (variant) {
            0 -> {
                super.onAdImpression()
                callback?.onImpression()
                ResumeAdManager.getAdManagerHolder().showing = true
            }
            1 -> {
                super.onAdImpression()
                ResumeAdManager.getAdManagerHolder().showing = true
                callback?.onImpression()
            }
            2 -> {
                super.onAdImpression()
                callback?.onImpression()
                ResumeAdManager.getAdManagerHolder().showing = true
            }
            else -> {
                super.onAdImpression()
                ResumeAdManager.getAdManagerHolder().showing = true
                callback?.onImpression()
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        // Variants 0 and 2 call onShown; 1 and any other value, such as 3, 4 or -1, call
        // onShownAlt.
        when (variant) {
            0 -> {
                callback?.onShown()
            }
            1 -> {
                callback?.onShownAlt()
            }
            2 -> {
                callback?.onShown()
            }
            else -> {
                callback?.onShownAlt()
            }
        }
    }

}
