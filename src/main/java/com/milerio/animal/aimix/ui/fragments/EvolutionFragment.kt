/*
 * Runs the evolution screen: it shows the two source avatars and a transform animation, preloads
 * native, banner and interstitial ads, and sends the user to a result or failure screen once the
 * evolution completes. The navigation argument 'from' (main screen or notification) picks the
 * event names and decides whether an interstitial is preloaded on resume. Completion goes through
 * resultEventty, which counts its calls in evolutionAttempts, acts only on the second, and reads
 * isSuccessfulEvolution to pick the target screen. A back-press callback is removed on pause and
 * re-added on resume, and the overlay from showEvolutionOverlay can send the user home through
 * exitToHome.
 */
package com.milerio.animal.aimix.ui.fragments

import ads.AdConfig2
import adconfig.AdHelpers
import ads.AdUnits
import app.nativebanner.BannerConfig
import app.nativebanner.NativeBannerAdHelper
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import base.ViewBindingFragment
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.ui.customs.ProgressLoadingEvolution
import com.bumptech.glide.Glide
import com.facebook.appevents.j_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.tellarex.ads.control.adstorage.AdsStorage
import com.tellarex.ads.control.utils.Pref
import app.ui.binding.ShimmerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.evolution.EvolutionBackCallback
import app.evolution.EvolutionFragmentArgs
import app.evolution.ActionEvolutionToResult
import app.evolution.EvolutionFailActionArgs
import app.evolution.EvolutionFragmentAction
import app.evolution.evolutionDelayedLaunchJob
import app.evolution.evolutionDelayedStart
import ads.interstitial.flow.InterstitialAdHelper
import ads.interstitial.flow.InterstitialAdParams
import ads.AdLazyHolder
import ads.AdState
import androidx.lifecycle.lifecycleScope
import app.semaphore.ViewClickLambda
import app.media.MediaPlayerStorage
import app.media.ViewUtils
import app.home.CollectionViewModel
import ui.screens.BackEventLayout

class EvolutionFragment : ViewBindingFragment<ShimmerBinding>() {

    var isResultShown = false
    /**
     * Counts calls to resultEventty; only the call that brings it to exactly 2 navigates, and
     * onDestroy resets it to 0.
     */
    var evolutionAttempts = 0
    private val argsViewModel: EvolutionFragmentArgs by navArgs()
    /**
     * Always false, so showInterstitial is false and onResume preloads no interstitial on the
     * notification path.
     */
    private val notificationFlag by lazy { false }
    var isSuccessfulEvolution = false
    var isDestroyed = false
    /**
     * While true, onEvolutionReady does not launch the delayed finishing job.
     */
    var hasPendingResult = false
    var isWaitingForAd = false

    /** From a notification, the interstitial comes before the fusion only when the notification flag asks for it. */
    val showInterstitial: Boolean
        get() = notificationFlag

    /** The evolution's interstitial (EvolutionFragmentAction 0). */
    val adsHelperLazy = lazy { EvolutionFragmentAction(this, 0)() as InterstitialAdHelper }
    val evolutionAttemptsViewModel: CollectionViewModel by inject()


    private val adsHelper: NativeBannerAdHelper by lazy {
        createNativeAdHelper(AdHelpers.AD_CONFIG)
    }

    /**
     * Created once per fragment, so onResume and onPause add and remove the same instance.
     */
    private val backPressCallback by lazy {
        EvolutionBackCallback(this)
    }

    fun getEvolutionArgs(): EvolutionFragmentArgs = argsViewModel

    override fun createBinding(): ShimmerBinding = ShimmerBinding.inflate(layoutInflater)

    override fun observeViewModel() {
        binding?.apply {
            // Pads the toolbar by the system bar top inset so its content sits below the status
            // bar, and returns the insets unchanged so other views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.updatePadding(top = bars.top)
                insets
            }

            // Any other 'from' value skips this call.
            when (getEvolutionArgs().from) {
                "from_main" -> activity?.let { j_2.q(it, "evolution_screen") }
                "from_notification" -> activity?.let {
                    j_2.q(
                        it,
                        "evolution_screen_notification"
                    )
                }
            }

            // Load avatars
            ViewUtils.loadImage(
                ivFirstImg,
                ViewUtils.getImageBasePath(requireContext()) + getEvolutionArgs().collection.dna1.avatar
            )
            ViewUtils.loadImage(
                ivSecondImg,
                ViewUtils.getImageBasePath(requireContext()) + getEvolutionArgs().collection.dna2.avatar
            )
            Glide.with(ivTransform).asGif().load(R.drawable.preview_evolution_1).into(ivTransform)
            tvShimerText.startWaveAnimation()
            ViewUtils.onClick(flMore, 0) {
                showEvolutionOverlay(this@EvolutionFragment)
            }
            // The evolution button prepares the player and starts the fusion (ViewClickLambda 2).
            ViewUtils.onClick(frameFour, 0, ViewClickLambda(2, this@EvolutionFragment, this))
            // Skip runs the 2-second shimmer and then clears the shimmer container's children.
            ViewUtils.onClick(btnSkip, 1) {
                setShimmerLoading(true)
            }

            // Load ads
            AdsStorage.instance.showNativeOrBanner(
                createNativeAdHelper(AdHelpers.AD_CONFIG)
            )
            // Any mode other than 0 skips preloading here, and the same holds for the result ads
            // below.
            // The evolution slot's settings (AdHelpers.AD_CONFIG) and the result's (ValueSupplier 17).
            val evolutionAds = AdHelpers.AD_CONFIG
            val resultAds = AdLazyHolder.adsEvolutionLazy.value as BannerConfig
            if (evolutionAds.mode == 0) {
                AdsStorage.instance.preloadNativeOrBanner(
                    activity,
                    evolutionAds.nativeIds,
                    evolutionAds.nativeType,
                    evolutionAds.bannerIds,
                    evolutionAds.bannerType,
                    evolutionAds.highPriority,
                    "type_ads_evolution_1",
                    "type_ads_evolution",
                    false
                )
            }

            if (resultAds.mode == 0) {
                AdsStorage.instance.preloadNativeOrBanner(
                    activity,
                    resultAds.nativeIds,
                    resultAds.nativeType,
                    resultAds.bannerIds,
                    resultAds.bannerType,
                    resultAds.highPriority,
                    "type_ads_result",
                    "type_ads_result",
                    false
                )
            }

            // Once the interstitial is due, a negative evolutionCount is clamped to 0, so later
            // increments start from zero.
            if (shouldShowInterstitial()) {
                if (evolutionAttemptsViewModel.evolutionCount < 0) evolutionAttemptsViewModel.evolutionCount = 0
            }
        }


    }

    /**
     * Does nothing while detached from an activity. Otherwise it writes false to the previous
     * entry's result_back_to_home, which the home screen's observer ignores, so home keeps its
     * current page.
     */
    fun exitToHome(navController: NavController) {
        MediaPlayerStorage.getInstance().stop()
        activity?.apply {
            navController.previousBackStackEntry
                ?.savedStateHandle
                ?.set("result_back_to_home", false)
            navController.popBackStack()
        }
    }

    /**
     * With true, the container shimmers on a translucent white background for 2 s and its children
     * are then removed. With false, the shimmer stops on the next main-thread dispatch and the
     * children stay. binding?. makes the delayed step do nothing once the view is gone.
     */
    fun setShimmerLoading(isShimmering: Boolean) {
        binding?.apply {
            shimmerViewContainer.setBackgroundColor(Color.parseColor("#99FFFFFF"))
            shimmerViewContainer.startShimmer()
        }
        CoroutineScope(Dispatchers.Main).launch {
            delay(if (isShimmering) 2000L else 0L)
            binding?.apply {
                shimmerViewContainer.stopShimmer()
                if (isShimmering) {
                    shimmerViewContainer.removeAllViews()
                }
            }
        }
    }

    /**
     * Binds flAdContainer as both the top and the bottom container, each with its own loading
     * placeholder. When binding is null, the helper is returned unbound.
     */
    fun createNativeAdHelper(config: BannerConfig): NativeBannerAdHelper {

        return NativeBannerAdHelper(requireActivity(), this, config).apply {
            binding?.apply {
                bindBottomContainer(flAdContainer)
                bindTopShimmer(layoutLoadingAdsText.root)
                bindTopContainer(flAdContainer)
                bindBottomShimmer(shimerAds.root as ShimmerFrameLayout)
            }
        }
    }

    /**
     * The player is being prepared: from the main screen the interstitial decision runs
     * (EvolutionFragmentAction 2); with no interstitial due, the fusion ends by itself after the
     * shimmer (evolutionDelayedLaunchJob).
     */
    fun onEvolutionReady() {
        EvolutionFragmentAction(this, 2).invoke()
        if (!hasPendingResult) lifecycleScope.launch { evolutionDelayedLaunchJob(true, this@EvolutionFragment) }
    }

    /** From a notification with no interstitial first: the shimmer while ads may show, then the fusion ends. */
    fun startEvolution(showAds: Boolean) {
        setShimmerLoading(showAds)
        preloadInterstitial()
        lifecycleScope.launch { evolutionDelayedLaunchJob(showAds, this@EvolutionFragment) }
    }

    /** From a notification: the interstitial after 2 s, then the fusion ends (EvolutionActionDispatcher 3, 4). */
    suspend fun showInterstitialAd() = evolutionDelayedStart(this)

    /**
     * Does nothing while detached. The waterfall IDs, cache flag and type come from the shared
     * lazy params, and the ad is stored under the same key HomeFragment.onResume uses.
     */
    fun preloadInterstitial() {
        activity?.let {
            val inter = AdLazyHolder.interEvolutionLazy.value as InterstitialAdParams
            AdsStorage.instance.preloadInter(
                it,
                "type_inter_evolution",
                inter.idListWaterfall,
                inter.useCache,
                inter.type
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting these means a later resultEventty on this instance counts from zero and does
        // not reuse the last outcome.
        isDestroyed = true
        evolutionAttempts = 0
        isSuccessfulEvolution = false
    }


    override fun onPause() {
        super.onPause()
        backPressCallback.remove()
        // Runs 200 ms after pausing, on a scope not tied to the fragment, and marks both result ad
        // slots LOADED.
        CoroutineScope(Dispatchers.Main).launch {
            delay(200)
            AdsStorage.instance.storageState["type_ads_result"] = AdState.LOADED
            AdsStorage.instance.storageState["type_ads_result_1"] = AdState.LOADED
        }
    }

    override fun onResume() {
        super.onResume()
        when (getEvolutionArgs().from) {
            "from_main" -> preloadInterstitial()
            "from_notification" -> if (notificationFlag) preloadInterstitial()
        }
        // Removing first keeps the callback from being registered twice; passing this ties it to
        // the fragment's lifecycle.
        backPressCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(this, backPressCallback)
    }


    companion object {
        // Acts only on the second call, when both parts of the evolution have finished
        @JvmStatic
        fun resultEventty(fragment: EvolutionFragment) {
            with(fragment) {
                // Example: the first call raises the count to 1 and returns; the second reaches 2
                // and navigates; a third reaches 3 and does nothing.
                evolutionAttempts++
                if (evolutionAttempts == 2) {
                    if (isSuccessfulEvolution) {
                        // Setting this makes shouldShowInterstitial return true from now on,
                        // whatever the config flag says.
                        Pref.putBoolean("first_show_inter_evolution", true)
                        // Example: a count of -1 becomes 0 without the increment, while 3 becomes
                        // 4.
                        if (evolutionAttemptsViewModel.evolutionCount < 0) evolutionAttemptsViewModel.evolutionCount = 0
                        else evolutionAttemptsViewModel.evolutionCount += 1
                        // Looked up before the activity check, so this throws if the fragment has
                        // no NavController.
                        val navController = findNavController()
                        activity?.let {
                            when (getEvolutionArgs().from) {
                                "from_main" -> j_2.q(it, "evolution_success")
                                "from_notification" -> j_2.q(it, "evolution_success_notification")
                            }
                            // The result screen gets the same collection and source the evolution
                            // started with.
                            navController.navigate(
                                ActionEvolutionToResult(
                                    getEvolutionArgs().collection,
                                    getEvolutionArgs().from
                                )
                            )
                        }
                    } else {
                        val navController = findNavController()
                        // Only the failure path stops the media player here.
                        MediaPlayerStorage.getInstance().stop()
                        activity?.let {
                            when (getEvolutionArgs().from) {
                                "from_main" -> j_2.q(it, "evolution_fail")
                                "from_notification" -> j_2.q(it, "evolution_fail_notification")
                            }
                            navController.navigate(
                                EvolutionFailActionArgs(
                                    getEvolutionArgs().from
                                )
                            )
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun showEvolutionOverlay(fragment: EvolutionFragment) {
            // Returns at once when the fragment is detached.
            val activity = fragment.activity ?: return
            activity.apply {
                val backEventLayout = BackEventLayout(this)
                // A no-op handler comes first; the real one is set only after every required view
                // has been found.
                backEventLayout.setEventBack {}
                val view =
                    LayoutInflater.from(this)
                        .inflate(R.layout.backevent_layout_a_e, backEventLayout, false)
                backEventLayout.addView(view)

                // Every view of the layout is required, as in a generated binding
                fun <T : View> requireChild(id: Int): T =
                    ViewBindings.findChildViewById<T>(view, id)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                        )

                val exit = requireChild<AppCompatImageView>(R.id.ivExit_d)
                val ivGift = requireChild<AppCompatImageView>(R.id.ivGift_d)
                // These three results are unused; the lookups only make a missing view fail early.
                requireChild<FrameLayout>(R.id.flNativeAds_d)
                requireChild<ProgressLoadingEvolution>(R.id.pbLoading_d)
                requireChild<TextView>(R.id.tvHintSkip_d)
                Glide.with(this).asGif().load(R.drawable.preview_home_2).centerCrop().into(ivGift).waitForLayout()

                // Closing removes the overlay from whatever parent holds it; an overlay with no
                // parent is left as is.
                ViewUtils.onClick(exit, 0) {
                    (backEventLayout.parent as? ViewGroup)?.removeView(backEventLayout)
                }
                // Back inside the overlay leaves the screen entirely through exitToHome.
                backEventLayout.setEventBack {
                    fragment.exitToHome(fragment.findNavController())
                }
                // Nothing is shown if the fragment's view is gone.
                fragment.binding?.flBackEvent?.apply {
                    addView(backEventLayout)
                    visibility = View.VISIBLE
                }
            }
        }

        @JvmStatic
        fun shouldShowInterstitial(): Boolean {
            // After the first successful evolution this returns true. Before that, the
            // interstitial shows only while the first-show disable flag is false.
            if (Pref.getBoolean("first_show_inter_evolution", false))
                return true
            return !(AdConfig2.disableFirstShowInterEvolution.value as Boolean)
        }
    }

}
