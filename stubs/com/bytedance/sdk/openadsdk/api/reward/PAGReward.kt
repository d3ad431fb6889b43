// Stand-ins for the Pangle SDK (not served): a granted reward and the rewarded ad's listener.
package com.bytedance.sdk.openadsdk.api.reward

class PAGRewardItem(val rewardAmount: Int, val rewardName: String)

interface PAGRewardedAdInteractionListener {
    fun onAdShowed()
    fun onAdClicked()
    fun onAdDismissed()
    fun onUserEarnedReward(rewardItem: PAGRewardItem)
    fun onUserEarnedRewardFail(code: Int, msg: String)
}
