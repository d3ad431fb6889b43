// Renamed name under the Facebook SDK's package (not served) that the app uses in two roles: the base of the banner requests (ads.state.AdRequestEvent), and its ad revenue and click logging (F, G, C), which the stand-in writes to the log.
package com.facebook.appevents

import android.content.Context
import android.util.Log
import com.applovin.mediation.MaxAd
import com.google.android.gms.ads.AdValue

open class n_2 {
    companion object {
        /** Revenue of a Google ad. */
        @JvmStatic
        fun F(context: Context, adValue: AdValue, adUnitId: String?, adapterClassName: String, format: String) {
            Log.d("AdRevenue", "$format $adUnitId $adapterClassName ${adValue.valueMicros} ${adValue.currencyCode}")
        }

        /** Revenue of a MAX ad. */
        @JvmStatic
        fun G(format: String, ad: MaxAd, context: Context) {
            Log.d("AdRevenue", "$format ${ad.adUnitId} ${ad.revenue}")
        }

        /** A click on an ad of the placement. */
        @JvmStatic
        fun C(context: Context, placement: String) {
            Log.d("AdClick", placement)
        }
    }
}
