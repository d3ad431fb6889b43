// Stand-in for Google Mobile Ads' bidding signal callback (not served).
package com.google.android.gms.ads.mediation.rtb

interface SignalCallbacks {
    fun onSuccess(signals: String)
}
