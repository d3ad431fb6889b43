/*
 * Adapts AppLovin MAX rewarded-ad callbacks to the app's AdListener. On load it wraps the
 * MaxRewardedAd given at construction in a LoadedAd, not the MaxAd that arrives in the callback.
 * Variant 0 calls the listener directly. Any other variant casts the listener to
 * DispatchingAdListener and also reports an impression when the ad is displayed. It also tracks
 * display state in ResumeAdManager's showing flag, setting it true when the ad is shown and false
 * when it is hidden.
 */
package app.ads4

import app.ads.ResumeAdManager
import ads.AdListener
import ads.AdError
import ads.LoadedAd
import app.rewarded.DispatchingAdListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

class RewardedAdListener(
    private val listener: AdListener,
    private val rewardedAd: MaxRewardedAd,
    private val variant: Int
) : MaxRewardedAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        // For any variant other than 0, the listener must be a DispatchingAdListener. Otherwise
        // the cast throws ClassCastException inside the SDK callback.
        when (variant) {
            0 -> listener.onRewardedAdLoaded(LoadedAd(rewardedAd, null))
            else -> (listener as DispatchingAdListener).onRewardedAdLoaded(LoadedAd(rewardedAd, null))
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        when (variant) {
            0 -> listener?.onAdFailedToLoad(AdError(error.message))
            else -> (listener as DispatchingAdListener).onAdFailedToLoad(AdError(error.message))
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        when (variant) {
            0 -> listener?.onAdShowed()
            else -> {
                // The display callback alone triggers both onAdShowed and onAdImpression, in that
                // order.
                val dis = listener as DispatchingAdListener
                dis.onAdShowed()
                dis.onAdImpression()
                // showing is set only after both listener calls. onAdHidden clears it again for
                // the same variant.
                ResumeAdManager.getInstance().showing = true
            }
        }
    }

    override fun onAdHidden(ad: MaxAd) {
        when (variant) {
            0 -> listener?.onAdClosed()
            else -> {
                (listener as DispatchingAdListener).onAdClosed()
                // The listener's onAdClosed runs before showing is cleared.
                ResumeAdManager.getInstance().showing = false
            }
        }
    }

    /**
     * Both variants mark the resume ad for reload after a click.
     */
    override fun onAdClicked(ad: MaxAd) {
        when (variant) {
            0 -> {
                listener.onAdClicked()
                ResumeAdManager.getInstance().reloadPending = true
            }

            else -> {
                (listener as DispatchingAdListener).onAdClicked()
                ResumeAdManager.getInstance().reloadPending = true
            }
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        when (variant) {
            0 -> listener.onAdFailedToShow(AdError(error.message))
            else -> (listener as DispatchingAdListener).onAdFailedToShow(AdError(error.message))
        }
    }

    /**
     * Reward grants are not forwarded to the listener for any variant.
     */
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        when (variant) {
            0 -> return
            else -> return
        }
    }
}
