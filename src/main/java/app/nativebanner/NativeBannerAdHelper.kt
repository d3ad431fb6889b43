/*
 * Drives a two-slot ad area: a top native slot and a bottom banner slot, each with a container and
 * a shimmer placeholder bound after construction. Values of the base class's requestFlow go to
 * NativeAdRequestCoroutine, which starts loads and emits states. Loads report to kind 1
 * NativeBannerListeners, which forward them to the listeners list, where the kind 0 listener added
 * in init turns loaded ads into Primary or Secondary states. Each stateFlow value is applied to
 * the top slot and then to the bottom slot, and both collectors stop when the lifecycle is
 * destroyed.
 */
package app.nativebanner

import com.milerio.animal.aimix.R
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.ShimmerFrameLayout
import ads.AdListener
import ads.core.BaseAdManager as NativeBannerBase
import app.ads2.AdController2 as NativeBannerLoader
import ads.LoadedAd
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class NativeBannerAdHelper(
    val activity: FragmentActivity,
    val lifecycleOwner: LifecycleOwner,
    val config: BannerConfig
) : NativeBannerBase(activity, lifecycleOwner,config) {
    private var topShimmer: ShimmerFrameLayout? = null
    private var bottomShimmer: ShimmerFrameLayout? = null
    private var topContainer: FrameLayout? = null
    private var bottomContainer: FrameLayout? = null

    /**
     * Holds the top-slot ad, and secondaryAd is its bottom-slot counterpart. While the mode's slot
     * is null, a NoAd request emits Loading.
     */
    var primaryAd: LoadedAd? = null
    var secondaryAd: LoadedAd? = null
    /**
     * Lets the first applied state hide a container outside native mode. applyTopState clears it
     * before applyBottomState reads it, and init sets it again after both collectors are launched.
     */
    var isFirstState: Boolean = true
    val lazyHelper by lazy {
        NativeHelperLazy(this)
    }
    /**
     * Typed Any so it can carry both NativeState values and AdLoadedState. It starts at Idle in
     * native mode and at Error otherwise.
     */
    val stateFlow =
        MutableStateFlow<Any>(if (isNativeMode()) NativeState.Idle else NativeState.Error)


    /**
     * This is a copy-on-write list, so listeners that remove themselves during a forEach over it
     * do not disturb that iteration.
     */
    val listeners = CopyOnWriteArrayList<AdListener>()

    companion object {
        fun loadBanner(helper: NativeBannerAdHelper) {
            val loader = NativeBannerLoader(12)
            val nativeType = helper.config.nativeType
            // Results go through a kind 1 listener, which forwards them to every entry in
            // listeners.
            loader.loadNative(
                helper.activity,
                nativeType,
                helper.config.highPriority,
                helper.config.nativeIds,
                NativeBannerListener(helper, 1)
            )
        }
    }


    init {
        // The kind 0 listener receives the forwarded load results and updates the slots while a
        // load is in progress.
        listeners.add(
            NativeBannerListener(this, 0)
        )
        requestFlow.onEach {
            requestNativeAds(it)
        }.launchIn(lifecycleOwner.lifecycleScope)
        stateFlow.onEach {
            applyTopState(it)
            applyBottomState(it)
        }.launchIn(lifecycleOwner.lifecycleScope)
        isFirstState = true
    }

    fun resetAds() {
        // Once the flag is cleared, kind 0 and kind 2 listeners ignore results that arrive
        // afterwards.
        isLoading.compareAndSet(
            true, false
        )
        lifecycleOwner.lifecycleScope.launch {
        }
        secondaryAd = null
        primaryAd = null
    }

    private fun applyTopState(state: Any) {
        Log.d("NativeBannerAdHelper", "Handle show native ads")
        topContainer?.apply {
            // Hidden hides the container, and outside native mode the first state hides it too.
            // The shimmer is visible only during Loading.
            visibility = if (state is NativeState.Hidden || (!isNativeMode() && isFirstState)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        topShimmer?.apply {
            visibility = if (state is NativeState.Loading) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        isFirstState = false

        if (state is NativeState.Primary) {
            Log.d("NativeBannerAdHelper", "Native ad loaded")
            val loader = NativeBannerLoader(12)
            val ad = state.ad
            var layoutId = config.nativeLayoutId
            // In mode 2 the layout follows the loader's native style. For example, style 0 or 2
            // gives ad_native_47, style 1 gives ad_native_57, and any other style keeps
            // config.nativeLayoutId.
            if (config.mode == 2) {
                AtomicBoolean(false)
                // the layout follows the loader's current native style
                layoutId = when (NativeBannerLoader.nativeStyle) {
                    0 -> R.layout.ad_native_47
                    1 -> R.layout.ad_native_57
                    2 -> R.layout.ad_native_47
                    else -> layoutId
                }
            }
            loader.populateNativeAdView(
                this.activity,
                ad,
                layoutId,
                topContainer,
                topShimmer,
                config.nativeType,

                NativeBannerListener(this, 1)
            )

        }
    }

    private fun applyBottomState(state: Any) {
        bottomContainer?.apply {
            visibility = if (state is NativeState.Hidden || (!isNativeMode() && isFirstState)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        bottomShimmer?.apply {
            visibility = if (state is NativeState.Loading) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        isFirstState = false

        // Secondary fills the bottom container as a banner, while other states only change
        // visibility.
        if (state is NativeState.Secondary) {
            val loader = NativeBannerLoader(12)
            loader.populateBannerAd(
                activity,
                state.ad,
                bottomContainer,
                bottomShimmer,
                NativeBannerListener(this, 1)
            )
        }
    }

    fun loadFirstAd() {

        if (!isNativeMode()) {
            return
        }
        val loader = NativeBannerLoader(12)
        // Mode 3 always requests banner type 0, and other modes use config.bannerType.
        loader.loadBanner(
            this.activity, if (config.mode == 3) 0 else config.bannerType, config.highPriority, config.bannerIds,
            NativeBannerListener(this, 1)
        )

    }

    fun loadCachedAd() {

        if (!isNativeMode()) {
            return
        }

        val loader = NativeBannerLoader(12)
        // Uses banner type 4 with a kind 2 listener, so a successful load is emitted as
        // AdLoadedState while loading is set.
        loader.loadBanner(
            activity,
            4,
            config.highPriority,
            config.bannerIds,
            NativeBannerListener(
                this, 2
            )
        )


    }

    fun requestNativeAds(result: Any) {
        // Each result gets its own coroutine on the lifecycle scope, which is cancelled with the
        // lifecycle.
        lifecycleOwner.lifecycleScope.launch {
            NativeAdRequestCoroutine(this@NativeBannerAdHelper, result).invokeSuspend()
        }

    }

    /**
     * runCatching swallows any exception. The top container is hidden outside native mode and in
     * modes 1 and 3, which fill the bottom slot. A state emitted before binding leaves the new
     * view untouched until the next state arrives.
     */
    fun bindTopContainer(nativeContentView: FrameLayout) {
        runCatching {
            topContainer = nativeContentView
            if (lifecycleOwner.lifecycle.currentState in Lifecycle.State.CREATED..Lifecycle.State.RESUMED) {
                if (isNativeMode().not() || config.mode == 1 || config.mode == 3) {
                    topContainer?.visibility = View.GONE
                    topShimmer?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Mirrors bindTopContainer, hiding the bottom container outside native mode and in modes 0 and
     * 2.
     */
    fun bindBottomContainer(nativeContentView: FrameLayout) {
        runCatching {
            bottomContainer = nativeContentView
            if (lifecycleOwner.lifecycle.currentState in Lifecycle.State.CREATED..Lifecycle.State.RESUMED) {
                if (isNativeMode().not() || config.mode == 0 || config.mode == 2) {
                    bottomContainer?.visibility = View.GONE
                    bottomShimmer?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Both shimmers are hidden at bind time only outside native mode. In native mode their
     * visibility waits for the next state.
     */
    fun bindBottomShimmer(shimmerLayoutView: ShimmerFrameLayout) {
        runCatching {
            bottomShimmer = shimmerLayoutView
            if (lifecycleOwner.lifecycle.currentState in Lifecycle.State.CREATED..Lifecycle.State.RESUMED) {
                if (isNativeMode().not()) {
                    bottomShimmer?.visibility = View.GONE
                }
            }
        }
    }

    fun bindTopShimmer(shimmerLayoutView: ShimmerFrameLayout) {
        runCatching {
            topShimmer = shimmerLayoutView
            if (lifecycleOwner.lifecycle.currentState in Lifecycle.State.CREATED..Lifecycle.State.RESUMED) {
                if (isNativeMode().not()) {
                    topShimmer?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Because the function is inline, the action runs directly inside this loop over a snapshot of
     * the list.
     */
    inline fun dispatchToListeners(action: (AdListener) -> Unit) {
        listeners.forEach {
            action(it)
        }
    }


}
