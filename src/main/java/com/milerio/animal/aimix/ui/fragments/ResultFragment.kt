/*
 * Shows a generated result. It plays media stored in MediaPlayerStorage under the key
 * "evolution_key", wires the back, home, download, favorite, share, wallpaper, feedback and retry
 * controls, and shows a native or banner ad. setupViews stores the navigation argument's
 * collection in a lazily created CollectionViewModel, registers a playback listener and attaches
 * the stored ExoPlayer to the PlayerView. onPause pauses the stored players, onResume restarts or
 * resumes them, and onDestroy releases them all. A request to go back home reaches the previous
 * back-stack entry through its SavedStateHandle under "result_back_to_home".
 */
package com.milerio.animal.aimix.ui.fragments

import com.milerio.animal.aimix.R
import ads.AdsStorageHolder
import android.app.WallpaperManager
import android.media.MediaPlayer
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import base.ViewBindingFragment
import com.facebook.appevents.j_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.tellarex.ads.control.utils.Pref
import includes.FooterBinding
import includes.HeaderBinding
import app.ui.binding.PlayerScreenBinding
import app.home.CollectionViewModel
import androidx.core.view.ViewCompat
import insets.InsetsListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.nativebanner.NativeBannerAdHelper
import app.evolution.ResultActionHandler
import app.evolution.ResultBackCallback
import app.evolution.ResultFragmentArgs
import app.evolution.ResultFragmentProvider
import app.evolution.ResultObserverCoroutine
import app.evolution.ResultPlaybackCallback
import app.evolution.EvolutionStateHolder
import app.media.MediaPlayerStorage
import app.media.ViewUtils
import androidx.viewbinding.ViewBindings

class ResultFragment : ViewBindingFragment<PlayerScreenBinding>() {

    /**
     * Synchronized lazy: the view model is created once, on first access, and is shared by
     * getResultHolder and viewModel.
     */
    private val holderLazy: Lazy<CollectionViewModel> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, EvolutionStateHolder(this, 6))
    /**
     * isAdShown, isViewCreated and hasResumed gate maybeStartAd: an ad job is launched only when
     * the view is created, the fragment has resumed and no ad has been shown.
     */
    var isAdShown = false
    var isViewCreated: Boolean = false
    var hasResumed: Boolean = false
    /**
     * Holds the job launched by maybeStartAd. It runs in lifecycleScope, which cancels it when the
     * fragment's lifecycle is destroyed.
     */
    var adJob: Job? = null

    var playerJob: Job? = null
    var isPlayerPlaying = false
    /**
     * Read by onResume: true restarts the stored player, false resumes it.
     */
    var isPlayerPaused = false
    /**
     * When true, onDestroy removes this fragment's observers of result_back_to_home on the current
     * back-stack entry.
     */
    var isResultObserverAdded = false
    var isPlayedFull = false
    @JvmField
    var hasExtra = false

    /**
     * Created on first read in setupViews, where it is added to the shared player listeners; later
     * setups reuse the same instance.
     */
    private val adListener: Lazy<ResultPlaybackCallback> = lazy(ResultFragmentProvider(this, 0))

    /**
     * Navigation arguments are read from the fragment's arguments on first access. args and
     * getArgs() return the same value.
     */
    private val argsLazy = navArgs<ResultFragmentArgs>()

    val args: ResultFragmentArgs
        @JvmName("args") get() = argsLazy.value

    /**
     * Passed to showNativeOrBanner at the end of setupViews.
     */
    val nativeAdHolder: Lazy<NativeBannerAdHelper> = lazy(ResultFragmentProvider(this, 1))

    /**
     * Required views are checked in order, with id tracking the current one for the error message.
     * The include_shimmer view is cast to ShimmerFrameLayout and wrapped in HeaderBinding, and
     * include_loading_ads is bound with FooterBinding.bind. img_result_decor must exist but is not
     * kept.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_result, null, false)
        var id = R.id.btn_back
        val frameD = ViewBindings.findChildViewById<View>(view, R.id.btn_back) as AppCompatImageView?
        if (frameD != null) {
            id = R.id.btn_download
            val frameA = ViewBindings.findChildViewById<View>(view, R.id.btn_download) as FrameLayout?
            if (frameA != null) {
                id = R.id.btn_favorite
                val frameB = ViewBindings.findChildViewById<View>(view, R.id.btn_favorite) as FrameLayout?
                if (frameB != null) {
                    id = R.id.iv_feedback
                    val icon = ViewBindings.findChildViewById<View>(view, R.id.iv_feedback) as AppCompatImageView?
                    if (icon != null) {
                        id = R.id.tv_retry
                        val title = ViewBindings.findChildViewById<View>(view, R.id.tv_retry) as TextView?
                        if (title != null) {
                            id = R.id.btn_wallpaper
                            val frameC = ViewBindings.findChildViewById<View>(view, R.id.btn_wallpaper) as FrameLayout?
                            if (frameC != null) {
                                id = R.id.btn_share
                                val frameE = ViewBindings.findChildViewById<View>(view, R.id.btn_share) as FrameLayout?
                                if (frameE != null) {
                                    id = R.id.btn_home
                                    val iconThree = ViewBindings.findChildViewById<View>(view, R.id.btn_home) as AppCompatImageView?
                                    if (iconThree != null) {
                                        id = R.id.img_result_decor
                                        if (ViewBindings.findChildViewById<View>(view, R.id.img_result_decor) as AppCompatImageView? != null) {
                                            id = R.id.frame_top
                                            val frameF = ViewBindings.findChildViewById<View>(view, R.id.frame_top) as FrameLayout?
                                            if (frameF != null) {
                                                id = R.id.layout_result_controls
                                                val linearContainer = ViewBindings.findChildViewById<View>(view, R.id.layout_result_controls) as LinearLayoutCompat?
                                                if (linearContainer != null) {
                                                    id = R.id.layout_ads
                                                    val contentContainer = ViewBindings.findChildViewById<View>(view,
                                                        R.id.layout_ads) as LinearLayoutCompat?
                                                    if (contentContainer != null) {
                                                        id = R.id.include_shimmer
                                                        val shimmerView = ViewBindings.findChildViewById<View>(view, R.id.include_shimmer)
                                                        if (shimmerView != null) {
                                                            val shimmerLayout = shimmerView as ShimmerFrameLayout
                                                            val shimmerLayoutBinding = HeaderBinding(6, shimmerLayout, shimmerLayout)
                                                            id = R.id.include_loading_ads
                                                            val includedView = ViewBindings.findChildViewById<View>(view, R.id.include_loading_ads)
                                                            if (includedView != null) {
                                                                val includedBinding = FooterBinding.bind(includedView)
                                                                id = R.id.iv_premium_banner
                                                                val playerView = ViewBindings.findChildViewById<View>(view, R.id.iv_premium_banner) as PlayerView?
                                                                if (playerView != null) {
                                                                    // The root cast to ConstraintLayout runs only after
                                                                    // every lookup succeeds; another root type throws
                                                                    // ClassCastException here.
                                                                    return PlayerScreenBinding(view as ConstraintLayout, frameD,
                                                                        frameA, frameB, icon, title, frameC,
                                                                        frameE, iconThree, frameF, linearContainer, contentContainer,
                                                                        shimmerLayoutBinding, includedBinding, playerView)
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        // This runs before the binding check, so the view model gets the collection even when
        // binding is null.
        getResultHolder().currentCollection = getArgs().collection

        binding?.let { content ->

            Pref.putBoolean("first_show_inter_evolution", true)

            ViewCompat.setOnApplyWindowInsetsListener(content.linearB, InsetsListener(7))

            // Only the values from_main and from_notification lead to a j_2.q call, each with its
            // own screen name; any other value makes no call.
            val from = getArgs().from

            if (from == "from_main") {
                activity?.let {
                    j_2.q(
                        it,
                        "result_screen"
                    )
                }
            } else if (from == "from_notification") {
                activity?.let {
                    j_2.q(
                        it,
                        "result_screen_notification"
                    )
                }
            }

            ViewUtils.setClickAction(content.iconThree, 0, ResultActionHandler(this, 5))
            ViewUtils.setClickAction(content.iconTwo, 0, ResultActionHandler(this, 6))
            ViewUtils.setClickAction(content.title, 0, ResultActionHandler(this, 7))
            ViewUtils.setClickAction(content.icon, 0, ResultActionHandler(this, 8))
            // The favorite control is the only one registered with -1 as the second argument; all
            // the others pass 0.
            ViewUtils.setClickAction(content.frameB, -1, ResultActionHandler(this, 9))
            ViewUtils.setClickAction(content.frameD, 0, ResultActionHandler(this, 0))
            ViewUtils.setClickAction(content.frameA, 0, ResultActionHandler(this, 1))

            // The wallpaper control is shown only when the system reports wallpaper setting as
            // both allowed and supported. It still gets a click action when hidden, but a GONE
            // view receives no taps.
            content.frameC.visibility =
                if (WallpaperManager.getInstance((requireContext())).isSetWallpaperAllowed && WallpaperManager.getInstance(
                        requireContext()
                    ).isWallpaperSupported
                ) View.VISIBLE else View.GONE

            ViewUtils.setClickAction(content.frameC, 0, ResultActionHandler(this, 4))

            val storage = MediaPlayerStorage.pool

            val singleton = storage.getSingleton()

            val listener = adListener.value
            ViewUtils.putListener(singleton.listeners, listener, true)

            // The nullable cast lets a null lookup result clear the view's player instead of
            // throwing.
            content.playerView.player =
                ViewUtils.getByKey("evolution_key", storage.getSingleton().exoPlayers) as Player?

            AdsStorageHolder.getAdsStorage().showNativeOrBanner(nativeAdHolder.value)
        }
    }

    /**
     * Writes backToHome into the previous back-stack entry's SavedStateHandle before navigating
     * up, so that entry finds the value under result_back_to_home once it is on top again. Without
     * an activity nothing happens. Without a previous entry, it still navigates up but sets no
     * value.
     */
    fun popBackToHome(navController: NavController, backToHome: Boolean) {
        activity ?: return

        navController.previousBackStackEntry?.let { nav ->
            nav.savedStateHandle.let { set ->
                set["result_back_to_home"] = backToHome
            }
        }
        navController.navigateUp()

    }

    fun getArgs(): ResultFragmentArgs {
        return argsLazy.value
    }

    fun getResultHolder(): CollectionViewModel {
        return holderLazy.value
    }

    val viewModel: CollectionViewModel
        get() = holderLazy.value

    fun exitResult(navController: D1.NavController, backToHome: Boolean) =
        popBackToHome(navController.controller, backToHome)

    /**
     * Cancels playerJob and releases every player held by the shared storage singleton, including
     * ones other screens may have stored there.
     */
    override fun onDestroy() {
        super.onDestroy()
        playerJob?.cancel()

        val p = MediaPlayerStorage.pool

        p.getSingleton().releaseAll()

        // findNavController is called only when an observer was added. The removal targets the
        // current back-stack entry's LiveData and removes only observers owned by this fragment.
        if (isResultObserverAdded) {
            val currentBackStackEntry =
                findNavController().currentBackStackEntry

            currentBackStackEntry?.let { entry ->
                entry.savedStateHandle.let { set ->
                    set.getLiveData<Boolean>("result_back_to_home").removeObservers(this)
                }
            }
        }
    }

    private val backPressCallback: Lazy<ResultBackCallback> = lazy(ResultFragmentProvider(this, 2))

    override fun onPause() {
        super.onPause()
        // Back handling is dropped while paused and added again in onResume.
        backPressCallback.value.remove()
        val storage = MediaPlayerStorage.pool.getSingleton()
        // Both the MediaPlayer and the ExoPlayer stored under evolution_key are paused if playing.
        // ExoPlayer is paused by setting playWhenReady to false, which keeps its position.
        val player = ViewUtils.getByKey("evolution_key", storage.mediaPlayers) as MediaPlayer?

        player?.let {
            if (it.isPlaying) {
                it.pause()
            }
        }
        val exoPlayer = ViewUtils.getByKey("evolution_key", storage.exoPlayers) as ExoPlayer?
        exoPlayer?.let {
            if (it.isPlaying) {
                it.playWhenReady = false
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (isPlayerPaused) {
            MediaPlayerStorage.pool.getSingleton().restart()
        } else {
            val p = MediaPlayerStorage.pool
            p.getSingleton().resume()
        }

        val callback = backPressCallback.value

        // Calling remove() before addCallback keeps the callback from being registered twice
        // across repeated onResume calls.
        callback.remove()

        activity?.let { fragmentActivity ->
            fragmentActivity.onBackPressedDispatcher.addCallback(
                this@ResultFragment,
                callback
            )
        }
    }

    companion object {
        /**
         * Returns without launching unless the view is created, the fragment has resumed and no ad
         * has been shown. A new launch replaces adJob without cancelling any earlier job stored
         * there. The coroutine runs ResultObserverCoroutine on the main dispatcher within the
         * fragment's lifecycleScope.
         */
        fun maybeStartAd(fragment: ResultFragment) {
            val host = fragment
            if (!host.isViewCreated ||
                host.isAdShown ||
                !host.hasResumed
            ) return

            host.adJob = host.lifecycleScope.launch(
                context = Dispatchers.Main,
                block = ResultObserverCoroutine(host)
            )
        }
    }
}
