/*
 * Adapts the ads SDK's reward callback to AdListener: the RewardItem is dropped and only
 * onUserEarnedReward() is forwarded.
 */
package rewards

import ads.AdListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/** Tells the listener of a rewarded show that the user earned the reward ([kind] only tells the call sites apart). */
class RewardListener(
    private val listener: AdListener,
    private val kind: Int,
) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(item: RewardItem) = listener.onUserEarnedReward()
}
