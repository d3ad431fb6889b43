/*
 * Shows the ad once the host is in the Failed or Loaded state, after showing a dialog and pausing
 * for half a second. Types 2 and 3 hand the ad to NativeFullActivity through its static fields and
 * launch it. Other types go through AdController2.showAd. Both paths report events to an
 * AdEventTask with tag 1.
 */
package ads.interstitial.flow

import android.app.Activity
import android.content.Intent
import app.ads.AdEventTask
import app.ads2.AdController2
import com.tellarex.ads.control.helper.interstitial.NativeFullActivity
import kotlinx.coroutines.delay

internal class AdDisplayCoroutine(
    private val viewModel: ActivityAdHost,
    private val activity: Activity,
) {
    suspend fun run() {
        // When the lifecycle restarts this step after the ad was shown, the flag is already set,
        // so it only dismisses the dialog.
        if (viewModel.isShowing) {
            viewModel.dialog.dismiss()
            return
        }
        val current = viewModel.stateFlow.value
        if (current != state.Failed && current != state.Loaded) return
        // Cancels the pending AdDelayedStart job so it cannot call the ready callback while the ad
        // is being shown.
        viewModel.loadJob?.cancel()
        viewModel.dialog.show()
        delay(500)
        viewModel.isShowing = true
        val config = viewModel.config
        when (config.type) {
            2, 3 -> {
                val fallback = config.fallbackAds
                val ad = viewModel.ad
                val cache = AdEventTask(viewModel, 1)
                // The intent carries no extras, so the ad reaches the new activity only through
                // these static fields, which must be set before startActivity.
                NativeFullActivity.fallbackAdList = fallback
                NativeFullActivity.interstitialAd = ad
                NativeFullActivity.nativeFullAd = null
                NativeFullActivity.adCache = cache
                NativeFullActivity.adReady = true
                NativeFullActivity.adRequestCode = config.type
                val intent = Intent(activity, NativeFullActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                activity.startActivity(intent)
            }
            else -> AdController2(12).showAd(
                activity = activity,
                interstitialAd = viewModel.ad,
                action = config.type,
                listener = AdEventTask(viewModel, 1),
            )
        }
    }
}
