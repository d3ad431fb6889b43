/*
 * Forwards each paid event of an AdMob native ad to n_2.F. It sends the ad id given at
 * construction, the ad's mediation adapter class name and the label NATIVE. There are four
 * branches on variant (0, 1, 2 and any other value), and all of them run identical steps. So
 * whichever number NativeAdLoadedListener passes in, the same report is produced.
 */
package app.ads4

import android.content.Context
import com.facebook.appevents.n_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd

class NativePaidEventListener(
    private val context: Context,
    private val adId: String,
    private val nativeAd: NativeAd,
    private val variant: Int
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        when (variant) {
            0 -> {
                val responseInfo = nativeAd.responseInfo
                // If the native ad has no response info, or the response has no adapter class
                // name, checkNotNull throws IllegalStateException and that paid event is not
                // forwarded.
                checkNotNull(responseInfo)
                val mediationAdapterClassName = responseInfo.mediationAdapterClassName
                checkNotNull(mediationAdapterClassName)
                // The ad id comes from the constructor, not from the ad object, which differs from
                // the banner listener.
                n_2.F(context, adValue, adId, mediationAdapterClassName, "NATIVE")
            }

            1 -> {
                val responseInfo = nativeAd.responseInfo
                checkNotNull(responseInfo)
                val mediationAdapterClassName = responseInfo.mediationAdapterClassName
                checkNotNull(mediationAdapterClassName)
                n_2.F(context, adValue, adId, mediationAdapterClassName, "NATIVE")
            }

            2 -> {
                val responseInfo = nativeAd.responseInfo
                checkNotNull(responseInfo)
                val mediationAdapterClassName = responseInfo.mediationAdapterClassName
                checkNotNull(mediationAdapterClassName)
                n_2.F(context, adValue, adId, mediationAdapterClassName, "NATIVE")
            }

            else -> {
                val responseInfo = nativeAd.responseInfo
                checkNotNull(responseInfo)
                val mediationAdapterClassName = responseInfo.mediationAdapterClassName
                checkNotNull(mediationAdapterClassName)
                n_2.F(context, adValue, adId, mediationAdapterClassName, "NATIVE")
            }
        }
    }
}
