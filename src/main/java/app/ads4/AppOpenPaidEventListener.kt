/*
 * Forwards each paid event of an AdMob app-open ad to n_2.F, along with the ad id, the mediation
 * adapter class name from the ad's response and the label APP_OPEN. Every variant value runs the
 * same steps.
 */
package app.ads4

import android.content.Context
import com.facebook.appevents.n_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenPaidEventListener(
    private val context: Context,
    private val adId: String,
    private val appOpenAd: AppOpenAd,
    private val variant: Int
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        when (variant) {
            0 -> {
                val mediationAdapterClassName = appOpenAd.responseInfo.mediationAdapterClassName
                // If the response has no adapter class name, checkNotNull throws
                // IllegalStateException and that paid event is not forwarded.
                checkNotNull(mediationAdapterClassName)
                n_2.F(
                    context,
                    adValue,
                    adId,
                    mediationAdapterClassName,
                    "APP_OPEN"
                )
            }

            else -> {
                val mediationAdapterClassName = appOpenAd.responseInfo.mediationAdapterClassName
                checkNotNull(mediationAdapterClassName)
                n_2.F(
                    context,
                    adValue,
                    adId,
                    mediationAdapterClassName,
                    "APP_OPEN"
                )
            }
        }
    }
}
