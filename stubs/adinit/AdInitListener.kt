// Stand-in for a mediation adapter's SDK-initialization listener (ad SDKs not served).
package adinit

import com.google.android.gms.ads.AdError

interface AdInitListener {
    fun onInitializationSucceeded()
    fun onInitializationFailed(error: AdError)
}
