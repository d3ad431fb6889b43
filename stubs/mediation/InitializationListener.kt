// Renamed name of the AdColony mediation adapter's SDK-initialisation listener (not served).
package mediation

import com.google.android.gms.ads.AdError

interface InitializationListener {
    fun onInitializeSuccess()
    fun onInitializeFailed(error: AdError)
}
