// Stand-ins for Google Mobile Ads' mediation callbacks (not served): what an adapter reports to.
package com.google.android.gms.ads.mediation

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem

interface InitializationCompleteCallback {
    fun onInitializationSucceeded()
    fun onInitializationFailed(error: String)
}

/**
 * Declares only load failure; the SDK's listener also reports loads, opens, closes and clicks.
 */
interface MediationBannerListener {
    fun onAdFailedToLoad(adapter: Any?, error: AdError)
}

interface MediationInterstitialListener {
    fun onAdLoaded(adapter: Any?)
    fun onAdFailedToLoad(adapter: Any?, error: AdError)
    fun onAdOpened(adapter: Any?)
    fun onAdClosed(adapter: Any?)
    fun onAdClicked(adapter: Any?)
    fun onAdLeftApplication(adapter: Any?)
}

interface MediationRewardedAdCallback {
    fun onAdOpened()
    fun onAdClosed()
    fun onUserEarnedReward(reward: RewardItem)
    fun reportAdClicked()
    fun reportAdImpression()
}
