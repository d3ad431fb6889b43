/*
 * Runs once AdMob initialization finishes. It calls the supplied SwitchTask first. Then, unless
 * AdConfig disables resume ads, it gives ResumeAdManager the excluded activities and initializes
 * it with the resume ad id and the App. Finally it logs each mediation adapter's description and
 * latency.
 */
package app.ads4

import android.util.Log
import app.config.AdConfig
import app.ads.ResumeAdManager
import app.billing.SwitchTask
import com.milerio.animal.aimix.App
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class SdkInitListener(
    private val onComplete: SwitchTask,
    private val config: AdConfig,
    private val app: App
) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        onComplete.invoke()

        // set up resume ads unless they are disabled
        if (config.resumeAdsDisabled == false) {
            // The exclusions are set before initialize is called, so they are already in place
            // when the manager starts.
            ResumeAdManager.getInstance().excludedClasses = config.resumeAdsExcludedActivities
            ResumeAdManager.getInstance()
                .initialize(config.resumeAdId, app)
        }

        val statusMap = status.adapterStatusMap
        for (adapterClass in statusMap.keys) {
            val adapterStatus = statusMap[adapterClass]
            // Every key comes from the same map. If the lookup still returns null, checkNotNull
            // throws and the remaining adapters are not logged.
            checkNotNull(adapterStatus)
            // Latency is printed with %d, which fits the integer that AdapterStatus.getLatency
            // returns.
            Log.d(
                "AdmobRequest", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, adapterStatus.description, adapterStatus.latency
                )
            )
        }
    }
}
