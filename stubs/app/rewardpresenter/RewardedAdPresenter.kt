// Stand-in for a mediation adapter's rewarded ad (not served): tells its listener of an earned reward.
package app.rewardpresenter

import ads.AdListener

class RewardedAdPresenter(@JvmField val listener: AdListener)
