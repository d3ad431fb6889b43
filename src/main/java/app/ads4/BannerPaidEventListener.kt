/*
 * Forwards each paid event of an AdMob banner to n_2.F with the label BANNER. It reads the ad unit
 * id from the banner view itself, not from a constructor argument. The variant value does not
 * change the steps.
 */
package app.ads4

import android.content.Context
import com.facebook.appevents.n_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener

class BannerPaidEventListener(
    private val context: Context,
    private val adView: AdView,
    private val variant: Int
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        when (variant) {
            0 -> {
                val adUnitId = adView.adUnitId
                val responseInfo = adView.responseInfo
                // Both the response info and its adapter class name must be present. If either is
                // null, IllegalStateException is thrown and nothing is forwarded for that event.
                checkNotNull(responseInfo)
                val mediationAdapterClassName = responseInfo.mediationAdapterClassName
                checkNotNull(mediationAdapterClassName)
                n_2.F(context, adValue, adUnitId, mediationAdapterClassName, "BANNER")
            }

            else -> {
                val adUnitId = adView.adUnitId
                val responseInfo = adView.responseInfo
                checkNotNull(responseInfo)
                val mediationAdapterClassName = responseInfo.mediationAdapterClassName
                checkNotNull(mediationAdapterClassName)
                n_2.F(context, adValue, adUnitId, mediationAdapterClassName, "BANNER")
            }
        }
    }
}
