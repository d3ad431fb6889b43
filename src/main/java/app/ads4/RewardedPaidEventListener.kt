/*
 * Forwards each paid event of a rewarded ad to n_2.F with the activity, the value, the ad unit id,
 * the mediation adapter class name and the format label REWARDED; every variant makes the same
 * call.
 */
package app.ads4

import android.app.Activity
import com.facebook.appevents.n_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd

class RewardedPaidEventListener(
    val activity: Activity,

    val rewardedAd: RewardedAd,
    val variant: Int,
) : OnPaidEventListener {

    override fun onPaidEvent(value: AdValue) {
        when (variant) {
            0 -> {
                // The !! throws NullPointerException when the response info has no mediation
                // adapter class name.
                n_2.F(
                    activity, value, rewardedAd.adUnitId,
                    rewardedAd.responseInfo.mediationAdapterClassName!!, "REWARDED"
                )
            }

            else -> {
                n_2.F(
                    activity, value, rewardedAd.adUnitId,
                    rewardedAd.responseInfo.mediationAdapterClassName!!, "REWARDED"
                )
            }
        }
    }

}
