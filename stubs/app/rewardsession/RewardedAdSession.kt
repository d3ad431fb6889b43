// Stand-in for a mediation adapter's rewarded ad session (not served): tells its listener of an earned reward.
package app.rewardsession

import ads.AdListener

class RewardedAdSession(@JvmField val listener: AdListener)
