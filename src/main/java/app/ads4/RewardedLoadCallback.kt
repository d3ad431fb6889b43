/*
 * Receives the result of a rewarded ad load. A loaded ad is handed to the AdListener in a
 * LoadedAd, and then a RewardedPaidEventListener is attached so the ad's paid events are reported.
 * Load failures are reduced to the error message and passed to onFailedToLoad. Both handlers call
 * the SDK base method first.
 */
package app.ads4

import android.app.Activity
import ads.AdListener
import ads.AdError
import ads.LoadedAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedLoadCallback(
    val callback: AdListener,
    val activity: Activity,
    val variant: Int
): RewardedAdLoadCallback() {

    override fun onAdLoaded(ad: RewardedAd) {
        // Variants 0 and 1 are passed to the paid-event listener unchanged, and every other value
        // becomes 1, so variant 2 or -1 yields a listener with variant 1.
        when (variant) {
            0 -> {
                super.onAdLoaded(ad)
                callback.onRewardedLoaded(
                    LoadedAd(
                        ad = ad,
                    )
                )

                ad.onPaidEventListener = RewardedPaidEventListener(activity, ad, variant)

            }
            1 -> {
                super.onAdLoaded(ad)
                callback.onRewardedLoaded(
                    LoadedAd(
                        ad = ad,
                    )
                )

                ad.onPaidEventListener = RewardedPaidEventListener(activity, ad, variant)
            }
            else -> {
                super.onAdLoaded(ad)
                callback.onRewardedLoaded(
                    LoadedAd(
                        ad = ad,
                    )
                )

                ad.onPaidEventListener = RewardedPaidEventListener(activity, ad, 1)

            }
        }

    }


    override fun onAdFailedToLoad(error: LoadAdError) {
        // All three branches run the same steps.
        when (variant) {
            0 -> {
                super.onAdFailedToLoad(error)
                callback?.onFailedToLoad(AdError(error.message))
            }
            1 -> {
                super.onAdFailedToLoad(error)
                callback?.onFailedToLoad(AdError(error.message))
            }
            else -> {
                super.onAdFailedToLoad(error)
                callback?.onFailedToLoad(AdError(error.message))
            }
        }
    }

}
