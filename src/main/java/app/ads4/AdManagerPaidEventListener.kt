/*
 * Forwards each paid event of an Ad Manager banner to n_2.F with the value, the view's ad unit id,
 * its mediation adapter class name and the format label BANNER.
 */
package app.ads4

import android.content.Context
import com.facebook.appevents.n_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdView

class AdManagerPaidEventListener(
    val context: Context,
    val adManagerView: AdManagerAdView,
    val variant: Int
): OnPaidEventListener {



    override fun onPaidEvent(adValue: AdValue) {
        when (variant) {
            0 -> {
                // The !! operators throw NullPointerException if the view has no response info or
                // no adapter class name when the event arrives.
                n_2.F(context, adValue, adManagerView.getAdUnitId(), adManagerView.getResponseInfo()!!.mediationAdapterClassName!!, "BANNER")
            }

            else -> {
                n_2.F(context, adValue, adManagerView.getAdUnitId(), adManagerView.getResponseInfo()!!.mediationAdapterClassName!!, "BANNER")
            }
        }
    }

}
