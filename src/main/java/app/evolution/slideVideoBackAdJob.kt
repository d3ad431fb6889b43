/*
 * Calls j_2.q with the host activity and a fixed label, then asks AdsStorage to show an
 * interstitial using the fragment's ad config. Two InterAdCallback objects, tagged 0 and 1, wrap
 * one EvolutionStateHolder built with code 7, so both callbacks share that holder.
 */
package app.evolution

import ads.interstitial.flow.InterstitialAdHelper
import com.tellarex.ads.control.adstorage.AdsStorage
import com.milerio.animal.aimix.ui.fragments.SlideVideoFragment
import com.facebook.appevents.j_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import sa.C_2

suspend fun slideVideoBackAdJob(
    scope: CoroutineScope,
    counter: Ref.IntRef,
    fragment: SlideVideoFragment,
) {
    try {
        // When the fragment is detached, activity is null and this call is skipped, but the ad is
        // still requested.
        fragment.activity?.let { activity ->
            j_2.q(activity, "slide_video_btn_back")
        }
        // One holder is handed to both callbacks below.
        val action = EvolutionStateHolder<Unit>(fragment, 7)
        // The cast fails if the config value is not an InterstitialAdHelper.
        AdsStorage.instance.showInter(
            fragment.interAdConfig.value as InterstitialAdHelper,
            true,
            InterAdCallback(fragment, action, 0),
            InterAdCallback(fragment, action, 1),
        )
        C_2.i(scope)
    } finally {
        val count = ++counter.element
        if (count >= 1) {
            C_2.i(scope)
        }
    }
}
