/*
 * Maps the kind given at construction to a format name. On every revenue event it passes that
 * name, the ad and the context to n_2.G.
 */
package app.revenue

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.facebook.appevents.n_2

/** Logs the revenue of a MAX ad; [kind] names the format (2 banner, 3 interstitial, 4 native, 5 app open, 11 rewarded). */
class AdRevenueListener(
    private val context: Context,
    private val kind: Int,
) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        // Any kind outside 2 to 5 is reported as REWARDED, not only 11.
        val format = when (kind) {
            2 -> "BANNER"
            3 -> "INTERSTITIAL"
            4 -> "NATIVE"
            5 -> "APP_OPEN"
            else -> "REWARDED"
        }
        n_2.G(format, ad, context)
    }
}
