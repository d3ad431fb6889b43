/*
 * Performs one show attempt for the controller's stored ad. It opens the loading dialog, waits 800
 * ms, then wraps the controller in a kind-1 DispatchingAdListener so outcomes update state and
 * reach listeners. A premium user, a missing ad or a missing activity ends the attempt at once as
 * an error dismissal, which also closes the dialog. Otherwise the ad is cast and shown according
 * to AdSettings.mediaProvider.
 */
package app.rewarded

import ads.AdError
import androidx.fragment.app.FragmentActivity
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.android.gms.ads.rewarded.RewardedAd
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import app.ads4.RewardedAdListener as MaxRewardedListener
import app.ads4.FullScreenAdapterCallback as RewardedContentCallback
import rewards.RewardListener
import settings.AdSettings

suspend fun showRewardedAd(owner: RewardedAdController, activity: FragmentActivity?) {
    owner.lazyViewModel.value.show()
    delay(800)
    val showAdsInProgress = AtomicBoolean(false)
    val rewardedAd = owner.rewardedAd
    val callback = DispatchingAdListener(owner, 1)
    // Checks run in order, so a premium user gets the premium error even when the ad or activity
    // is also missing.
    when {
        AdSettings.isPremium() -> callback.onAdDismissed(AdError("User has Premium"))
        rewardedAd == null -> callback.onAdDismissed(AdError("RewardedAd is null"))
        activity == null -> callback.onAdDismissed(AdError("Context is null"))
        else -> {
            val loadedAds = rewardedAd.ad
            when (AdSettings.mediaProvider) {
                0 -> (loadedAds as RewardedAd).apply {
                    setImmersiveMode(true)
                    fullScreenContentCallback = RewardedContentCallback(callback, 0)
                    show(activity, RewardListener(callback, 9))
                }

                1 -> (loadedAds as MaxRewardedAd).apply {
                    setListener(MaxRewardedListener(callback, this, 1))
                    // If the ad is not ready, nothing is shown and the attempt ends as an error
                    // dismissal.
                    if (isReady) showAd(activity) else callback.onAdDismissed(AdError("RewardedAd is not ready"))
                }

                // Providers 0 and 2 both expect a RewardedAd and differ only in the numbers passed
                // to the adapter callback and reward listener.
                2 -> (loadedAds as RewardedAd).apply {
                    setImmersiveMode(true)
                    fullScreenContentCallback = RewardedContentCallback(callback, 1)
                    show(activity, RewardListener(callback, 10))
                }

                else -> throw Exception("Please set mediaProvider")
            }
        }
    }
}
