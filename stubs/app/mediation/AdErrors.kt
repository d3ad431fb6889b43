// Renamed name of a Google mediation adapter's error helper (not served): builds an ad error.
package app.mediation

import com.google.android.gms.ads.AdError

object AdErrors {
    @JvmStatic fun createAdError(code: Int, message: String): AdError = AdError(code, message, "")
}
