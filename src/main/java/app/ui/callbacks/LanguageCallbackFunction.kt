/*
 * Handles the language screen's callbacks, with kind choosing the branch. Kind 0 reacts to picking
 * a language: it logs the click, requests an ad, starts a continue job on the first pick and
 * enables the confirm button. Any other kind closes the screen.
 */
package app.ui.callbacks

import androidx.lifecycle.lifecycleScope

import com.tellarex.ads.control.adstorage.AdsStorage

import databinding.LanguageBinding

import com.facebook.appevents.j_2
import com.tellarex.umaxfoa.activities.LanguageActivity

import app.dispatch.AppConfig

import coroutines.CoroutineUtils

import lambdas.ResultCallback

class LanguageCallbackFunction(val activity: LanguageActivity, val kind: Int) :
    ResultCallback {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                j_2.q(activity, "Language_Click_Item")
                AppConfig.INSTANCE.run {
                    val adsStorage = localStorage
                    // No ad is requested when localStorage is null.
                    if (adsStorage != null) {
                        AdsStorage.instance.showNativeOrBanner(
                            activity.createNativeAd(
                                "Language2",
                                adsStorage.nativeAdId,
                                adsStorage.bannerAdId
                            )
                        )
                    }
                }
                // The delayed job runs only on the first selection
                if (!(activity.binding as LanguageBinding).confirmButton.isEnabled) {
                    CoroutineUtils.launch(
                        activity.lifecycleScope,
                        null,
                        null,
                        LanguageContinueJob(activity, null),
                        3
                    )
                }
                (activity.binding as LanguageBinding).confirmButton.apply {
                    // Enabling has to come after the enabled check above; if the two were swapped,
                    // the check would always see an enabled button and the job would never launch.
                    isEnabled = true
                    alpha = 1.0f
                }

            }

            else -> {
                // In settings mode only this activity closes. Otherwise finishAffinity also
                // finishes the activities below it in the task that share its affinity.
                if (activity.isSettingsMode()) {
                    activity.finish()
                } else {
                    activity.finishAffinity()
                }
            }
        }
        return Unit
    }
}
