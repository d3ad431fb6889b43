// Renamed name of the Pangle mediation adapter's rewarded ad (not served): holds the Google callback it reports to.
package app.pangle

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback

class PangleRewardedHolder {
    @JvmField var callback: MediationRewardedAdCallback? = null
}
