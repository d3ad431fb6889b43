// Renamed name of the app's "after the remote config" step (kind 2; R8-merged lambda): asks the consent platform
// for the consent state (the form shows if one is required), then runs the next step once.
package Y8

import android.app.Activity
import app.ads.SplashParams
import app.ads.callback.AdCallbackAdapter
import app.ads2.AdController2
import app.ads3.ConsentFormCallbacks
import app.ads3.ConsentManager
import com.google.android.ump.ConsentRequestParameters

class c_2(
    private val kind: Int,
    /** Holds the "next step already ran" flag (AdController2 kind 12). */
    private val completion: AdController2,
    private val activity: Activity,
    private val next: () -> Any?
) : () -> Unit, Runnable {

    override fun invoke() {
        val holder = AdCallbackAdapter(0, completion, SplashParams(activity) { next() })
        val callbacks = ConsentFormCallbacks(activity, holder)
        ConsentManager.get(activity).consentInformation.requestConsentInfoUpdate(
            activity, ConsentRequestParameters.Builder().build(), callbacks, callbacks
        )
    }

    override fun run() = invoke()
}
