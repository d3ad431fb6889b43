/*
 * Loads and shows one banner for an activity and publishes its progress as a state flow.
 * Base-class ad events and direct calls both go through requestAd, which starts a waterfall load
 * or shows a given ad. SDK callbacks return through BannerAdListener, and an AdLoaded state makes
 * observeAdState place the ad into adLayout. When ads can't be shown, listeners get failure
 * callbacks and the state may move to HideEvent.
 */
package ads.banner

import ads.core.BaseAdManager
import ads.AdListener
import app.ads2.AdController2 as AdLoader
import ads.AdError
import ads.LoadedAd
import ads.state.AdRequestEvent
import ads.state.ShowAdEvent
import app.ads2.AdController2
import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.facebook.appevents.n_2
import com.facebook.shimmer.ShimmerFrameLayout
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BannerAdManager internal constructor(
    private val activity: Activity,
    internal val lifecycleOwner: LifecycleOwner,
    private val config: BannerAdConfig,
) : BaseAdManager(activity, lifecycleOwner, config) {

    /**
     * The initial value is ShowState or HideEvent, chosen by canShowAds() at construction. A
     * StateFlow drops an emission equal to its current value, so a repeated equal event is not
     * delivered again.
     */
    internal val stateFlow = MutableStateFlow<Any>(if (canShowAds()) ShowAdEvent.ShowState else ShowAdEvent.HideEvent)
    /**
     * The list is copy-on-write, so a callback can loop over it while listeners are being added.
     */
    internal val listeners = CopyOnWriteArrayList<AdListener>()
    var shimmerLayout: ShimmerFrameLayout? = null
    var adLayout: FrameLayout? = null
    internal var pendingAd: LoadedAd? = null

    init {

        // Added first and before any load, so every forwarded callback also reaches the listener
        // that drives the state.
        listeners.add(BannerAdListener(this, 0))

        adEvents.onEach(::observeAdEvents).launchIn(lifecycleOwner.lifecycleScope)

        stateFlow.onEach(::observeStates).launchIn(lifecycleOwner.lifecycleScope)

        stateFlow.onEach(::observeAdState).launchIn(lifecycleOwner.lifecycleScope)

    }

    private var isInitialized = true

    private suspend fun observeAdEvents(event: n_2) {
        requestAd(event)
    }

    private suspend fun observeAdState(state: Any) {
        // A loaded banner is put into the ad layout, which hides the shimmer.
        if (state is AdRequestEvent.AdLoaded) {
            AdController2(12).populateBannerAd(activity, state.ad, adLayout, shimmerLayout, BannerAdListener(this, 1))
        }
    }

    internal fun forEachListener(action: (AdListener) -> Unit) {
        for (listener in listeners) {
            action(listener)
        }
    }

    fun requestAd(request: n_2) {
        if (canShowAds()) {
            lifecycleOwner.lifecycleScope.launch {
                when (request) {
                    is AdRequestEvent.AdRequest -> {
                        // Sets the active flag, which the type 0 listener needs before it stores a
                        // loaded ad or hides the banner.
                        isAdActive.compareAndSet(false, true)
                        if (pendingAd == null) {
                            stateFlow.emit(ShowAdEvent.RequestAdEvent)
                        }
                        with(config) {
                            // An empty id list throws inside the launched coroutine, not to the
                            // caller. canShowAds() is checked again at the time the coroutine
                            // runs.
                            if (idListWaterfall.isEmpty()) throw IllegalArgumentException("$tag idListWaterfall is empty")
                            else if (canShowAds()) AdLoader(12).loadBanner(
                                activity,
                                type,
                                waterfall,
                                idListWaterfall,
                                BannerAdListener(owner = this@BannerAdManager, type = 1)
                            )
                        }
                    }
                    is AdRequestEvent.AdShow -> {
                        isAdActive.compareAndSet(false, true)
                        // A given ad skips loading; its AdLoaded state alone makes observeAdState
                        // populate the layout.
                        stateFlow.emit(AdRequestEvent.AdLoaded(request.ad))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        } else {
            // The type 0 listener gets these failures too and emits HideEvent if the manager is
            // active.
            when (request) {
                is AdRequestEvent.AdRequest -> listeners.forEach { l -> l.onAdFailedToLoad(AdError("Can't request ads")) }
                is AdRequestEvent.AdShow -> listeners.forEach { l ->
                    l.onAdFailedToShow(
                        AdError(
                            "Can't show ads"
                        )
                    )
                }
            }
            // The banner is hidden only when shouldKeepAd() is false and no loaded ad is stored.
            if (!shouldKeepAd() && pendingAd == null) {
                isAdActive.compareAndSet(true, false)
                pendingAd = null
                lifecycleOwner.lifecycleScope.launch {
                    stateFlow.emit(ShowAdEvent.HideEvent)
                }
            }
        }
    }
}

private suspend fun observeStates(state: Any) {
}
