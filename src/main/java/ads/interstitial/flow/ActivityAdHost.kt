/*
 * Every field is public and mutable through @JvmField, and no method here changes any of them
 * after construction, so whatever drives the placement reads and writes them directly. nativeFull
 * and adsConfig return the one config object under other names. Only onActivityReady starts work,
 * in the owner's lifecycle scope.
 */
package ads.interstitial.flow

import ads.AdListener
import ads.LoadedAd
import android.app.Activity
import android.app.Dialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.AdFlowState

/**
 * One full-screen ad placement of an activity (the splash ad): loads the ad through the
 * AdLoadCoroutine / AdWaterfallLoader pair, keeps its state in stateFlow and shows it through
 * AdLifecycleStarter / AdDisplayCoroutine once the activity is ready. Listeners hear h() when no
 * ad can be had, i() when loading ran out of time and o() when showing failed.
 */
class ActivityAdHost(
    @JvmField val activity: Activity?,
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val config: InterstitialAdParams
) {
    /**
     * Called in insertion order by forEachListener; a listener added twice is called twice, and
     * changing the list from a callback during that walk throws ConcurrentModificationException.
     */
    @JvmField val listeners: MutableList<AdListener> = ArrayList()

    /** Nothing is loaded or shown at first, which display treats like Closed. */
    @JvmField val stateFlow: MutableStateFlow<AdFlowState> = MutableStateFlow(state.Closed)

    @JvmField var ad: LoadedAd? = null
    @JvmField var isLoaded = false
    @JvmField var isShowing = false
    @JvmField var loadJob: Job? = null
    @JvmField var showJob: Job? = null
    /**
     * Atomic, unlike isLoaded, so a check-and-set on it is a single step even across threads.
     */
    @JvmField val loadStarted = AtomicBoolean(false)

    /** The "loading ad" dialog shown for a moment before the ad. */
    val dialog: Dialog by lazy { Dialog(activity!!) }

    /** The full-screen native settings of this placement, as the language screen reads them. */
    val nativeFull: InterstitialAdParams
        get() = config

    /** The placement's settings, as the interstitial helper takes them. */
    val adsConfig: InterstitialAdParams
        get() = config

    /** The placement is switched on and there is an activity to load for. */
    fun canLoad(): Boolean = config.isEnabled && activity != null

    fun forEachListener(action: (AdListener) -> Unit) {
        listeners.forEach(action)
    }

    companion object {
        /** Shows the loaded ad once the owner is ready (see AdLifecycleStarter). */
        @JvmStatic
        fun onActivityReady(viewModel: ActivityAdHost, activity: Activity?) {
            if (activity == null) return
            // Launched in the owner's lifecycleScope, not tied to the activity passed in, so it is
            // cancelled when that owner is destroyed.
            viewModel.lifecycleOwner.lifecycleScope.launch {
                AdLifecycleStarter(viewModel, activity).run()
            }
        }
    }
}
