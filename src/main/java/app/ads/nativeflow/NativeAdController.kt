/*
 * Drives one native ad slot for a fragment. Load and show requests arrive through the base
 * controller's actions flow, and the resulting state is published on adFlow. A load starts a
 * waterfall with a kind-1 AdLoadListener, which relays every callback to the listeners list. The
 * kind-0 listener added at construction stores the loaded ad in currentAd and emits Loaded or
 * NotLoaded. Flow collection and emits run in the fragment's lifecycleScope, so they end when the
 * fragment is destroyed.
 */
package app.ads.nativeflow

import adaction.AdAction
import ads.core.BaseAdManager as BaseAdController
import ads.AdErrorNotifier.notifyLoadFailure as notifyLoadFailed
import ads.AdErrorNotifier.notifyShowFailure as notifyShowFailed
import ads.AdListener
import app.ads2.AdController2 as WaterfallLoader
import ads.LoadedAd
import adstate.Hidden
import adstate.Idle
import adstate.LoadRequest
import adstate.Loaded
import adstate.Loading
import adstate.NotLoaded
import adstate.ShowRequest
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.ShimmerFrameLayout
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NativeAdController(
    val activity: FragmentActivity, val fragment: Fragment, val config: WaterfallConfig,
) : BaseAdController(activity, fragment, config) {

    var shimmerLayout: ShimmerFrameLayout? = null

    var nativeContentView: FrameLayout? = null

    var currentAd: LoadedAd? = null
    /**
     * Starts as Idle when ads may be requested, which the collector in init turns into an
     * immediate load. Otherwise it starts as NotLoaded.
     */
    val adFlow: MutableStateFlow<Any> = MutableStateFlow(if (canRequestAds()) Idle else NotLoaded)

    val listeners = CopyOnWriteArrayList<AdListener>().apply { add(AdLoadListener(this@NativeAdController, 0)) }

    var ready: Boolean = false

    init {
        // Listeners
        actions.onEach { loadAd(it) }.launchIn(fragment.lifecycleScope)
        adFlow.onEach { }.launchIn(fragment.lifecycleScope)
        // A StateFlow hands its current value to a new collector, so an initial Idle triggers a
        // LoadRequest as soon as the scope starts collecting.
        adFlow.onEach { state -> if (state == Idle) { loadAd(LoadRequest) } }.launchIn(fragment.lifecycleScope)
        ready = true
    }

    fun loadAd(action: AdAction) {
        fragment.lifecycleScope.launch {
                if (!canRequestAds()) {
                    if (action is LoadRequest) {
                        for (listener in listeners) {
                            notifyLoadFailed("Can't request ads", listener)
                        }
                    }
                    if (action is ShowRequest) {
                        for (listener in listeners) {
                            notifyShowFailed("Can't show ads", listener)
                        }
                    }
                    // The slot is hidden only if no ad is held. Once an ad is loaded it stays in
                    // place even when new requests are refused.
                    if (!canShowAds() && currentAd == null) {
                        adsEnabled.compareAndSet(true, false)
                        fragment.lifecycleScope.launch {
                            adFlow.emit(Hidden)
                        }
                    }
                    return@launch
                }

                when (action) {
                    is LoadRequest -> {
                        adsEnabled.compareAndSet(false, true)
                        // Loading is emitted only when nothing is shown yet, so a reload keeps the
                        // current Loaded state until a new ad arrives.
                        if (currentAd == null) { adFlow.emit(Loading) }

                        // An empty waterfall throws inside the coroutine, so every config must
                        // carry at least one id.
                        if (config.idListWaterfall.isEmpty()) { throw IllegalArgumentException("${config.tag} idListWaterfall is empty") }

                        if (canRequestAds()) {
                            val loader = WaterfallLoader(12)
                            loader.loadNative(
                                activity,
                                config.type,
                                config.flag,
                                config.idListWaterfall,
                                AdLoadListener(this@NativeAdController, 1)
                            )
                        }
                    }
                    is ShowRequest -> {
                        adsEnabled.compareAndSet(false, true)
                        val ad = action.ad
                        currentAd = ad
                        adFlow.emit(Loaded(ad))
                    }
                }

        }
    }

    fun attachNativeContentView(nativeContentView: FrameLayout) {
        runCatching {
            this.nativeContentView = nativeContentView
            val state = fragment.lifecycle.currentState
            // Lifecycle states are ordered, so this range covers CREATED, STARTED and RESUMED and
            // skips a fragment that is still INITIALIZED or already DESTROYED. runCatching
            // discards any exception from the lookup or the views.
            if (state >= Lifecycle.State.CREATED && state <= Lifecycle.State.RESUMED && !canRequestAds()) {
                nativeContentView.visibility = View.GONE
                shimmerLayout?.visibility = View.GONE
            }
        }
    }

    fun attachShimmerLayout(shimmerLayout: ShimmerFrameLayout?) {
        runCatching {
            this.shimmerLayout = shimmerLayout
            val state = fragment.lifecycle.currentState
            if (state >= Lifecycle.State.CREATED && state <= Lifecycle.State.RESUMED && !canRequestAds()) {
                shimmerLayout?.visibility = View.GONE
            }
        }
    }

    companion object {
        fun notifyListeners(controller: NativeAdController, block: (AdListener) -> Any?) {
            for (listener in controller.listeners) { block.invoke(listener) }
        }
    }
}
