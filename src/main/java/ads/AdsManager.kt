/*
 * All three fields are public and mutable, shared between the splash and the SDK completion path.
 * The order is initialize, then the SDK's completion, then onInitialized, which sets initialized
 * and runs any parked presenter.
 */
package ads

import android.os.Handler
import android.os.Looper
import app.ads4.SdkInitListener
import app.billing.SwitchTask
import app.common.Presenter
import app.config.AdConfig
import app.config.StartupConfig
import com.google.android.gms.ads.MobileAds
import com.milerio.animal.aimix.App

/**
 * The ad layer's setup state. While the ad SDKs are still setting up, the splash parks its
 * remote-config presenter here when the start of its ad type (1) waits for them
 * (SplashResultHandler); once they are set up the parked fetch runs.
 */
object AdsManager {
    /** The ad types whose start waits until the ad SDKs are set up. */
    class UmaxAdsConfig(@JvmField val deferredAdTypes: List<Int>)

    @JvmField
    var initialized = false

    /**
     * Read once, inside initialize, so a change must be made before that call to reach
     * StartupConfig.
     */
    @JvmField
    var umaxAdsConfig = UmaxAdsConfig(listOf(1))

    @JvmField
    var pendingPresenter: Presenter? = null

    /**
     * Starts the ad SDK setup. On completion SdkInitListener runs the startup step (SwitchTask), which
     * for type 1 ends in [onInitialized]. The resume ad is left to the splash, which sets it up once
     * remote config is known, so it is switched off here (no id, no exclusions).
     */
    @JvmStatic
    fun initialize(app: App) {
        val config = AdConfig("", true, emptyList())
        MobileAds.initialize(app, SdkInitListener(SwitchTask(3, StartupConfig(umaxAdsConfig.deferredAdTypes), app), config, app))
    }

    /** The ad SDKs are set up: marks it on the main thread and runs the parked remote-config fetch. */
    @JvmStatic
    fun onInitialized() {
        // Posted to the main looper, so the flag and the parked presenter change on the main
        // thread whatever thread calls this.
        Handler(Looper.getMainLooper()).post {
            initialized = true
            val presenter = pendingPresenter
            // Cleared before the fetch, so a second onInitialized finds nothing and the presenter
            // runs at most once.
            pendingPresenter = null
            presenter?.fetchRemoteConfig()
        }
    }
}
