/*
 * Reacts to splash-screen events chosen by kind. Kind 0 takes a loaded flag and, the first time it
 * is true, hides the loading dialog and starts the startup flow through a Presenter. Any other
 * kind opens MainActivity. The startup flow runs at most once per AppConfig instance and may be
 * handed to AdsManager instead of being started here.
 */
package app.ui.handlers

import ads.AdsManager
import android.content.Intent
import com.milerio.animal.aimix.ui.activities.MainActivity
import com.milerio.animal.aimix.ui.activities.SplashActivity
import com.facebook.appevents.j_2
import com.tellarex.ads.control.utils.Pref
import config.AppConfig
import java.util.concurrent.atomic.AtomicBoolean
import app.common.Presenter

class SplashResultHandler(@JvmField val activity: SplashActivity, @JvmField val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                val isLoaded = it as Boolean
                with(activity) {
                    // hasStarted turns a repeated true into a no-op, while a false shows the
                    // dialog again.
                    if (isLoaded && !hasStarted) {
                        hasStarted = true
                        loadingDialog.value.dismiss()
                        val config = AppConfig.instance
                        // Kind 1 of SplashStartTask is the billing setup that the presenter
                        // receives.
                        val startTask = SplashStartTask(activity, 1)
                        if (!config.isStarted) {
                            config.isStarted = true
                            j_2.q(activity, "Splash_Screen")
                            // The stored counter grows by one on each start, so a missing key,
                            // read as 0, becomes 1.
                            Pref.putInt("first_open", Pref.getInt("first_open", 0).plus(1))
                            AtomicBoolean(false)
                            val presenter = Presenter(activity, startTask)
                            // Until ads are set up, the start is left to the ads manager for these types
                            if (!AdsManager.initialized) {
                                if (AdsManager.umaxAdsConfig.deferredAdTypes.contains(1)) {
                                    AdsManager.pendingPresenter = presenter
                                    // Returning here skips fetchRemoteConfig, so the parked
                                    // presenter is the only way onward.
                                    return Unit
                                }
                            }
                            presenter.fetchRemoteConfig()
                        }
                    } else if (!isLoaded) {
                        loadingDialog.value.show()
                    }
                }
            }

            else -> {
                activity.startActivity(
                    Intent(activity, MainActivity::class.java).apply {
                        // SINGLE_TOP reuses MainActivity when it is already at the top of the task
                        // instead of stacking a copy.
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                )
            }
        }
        return Unit
    }
}
