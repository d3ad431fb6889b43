// Stand-in for the Vungle Google mediation adapter (not served): its log tag and error conversion.
package com.google.ads.mediation.vungle

import com.google.android.gms.ads.AdError
import com.vungle.ads.A1_2

object VungleMediationAdapter {
    const val TAG = "VungleMediationAdapter"

    /** The Vungle error as a Google ad error with the same code and message. */
    @JvmStatic fun getAdError(error: A1_2): AdError = AdError(error.code, error.errorMessage, TAG)
}
