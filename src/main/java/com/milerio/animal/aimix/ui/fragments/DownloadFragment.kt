/*
 * Runs a download screen: the user picks one of two tabs, passes ad and storage-permission gates,
 * downloads a video through MediaCacheManager and can then share it. One status number, set by
 * updateStatus (0 watch ad, 1 processing, 2 download, 3 success), sets the main button's title and
 * icon and decides what a tap on linearA does. selectTab picks the starting status from the
 * membership flag and the chosen tab. downloadVideo feeds progress, result and failure back into
 * that status. Leaving goes through popWithResult, and onStop cancels downloadJob and disconnects
 * the cache manager's connection.
 */
package com.milerio.animal.aimix.ui.fragments

import androidx.navigation.NavController
import androidx.navigation.NavArgsLazy
import app.ui.binding.DownloadPanelBinding
import app.evolution.DownloadActionLambda
import app.evolution.DownloadBackCallback
import app.evolution.DownloadClickHandler
import app.evolution.DownloadClickListener
import app.evolution.WallpaperFragmentArgs as DownloadFragmentArgs
import app.media.ViewUtils
import app.nativebanner.NativeBannerAdHelper
import androidx.viewbinding.ViewBindings
import app.rewarded.RewardedAdController
import ads.interstitial.flow.InterstitialAdHelper
import ads.interstitial.flow.InterstitialAdParams
import app.rewarded.WaterfallConfig
import app.common.PermissionCheckCallback
import includes.FooterBinding
import includes.HeaderBinding
import sa.CancellableJob
import z2.ViewBindingFragment
import ads.AdConfig2
import ads.AdLazyHolder
import ads.AdUnits
import ads.AdsStorageHolder
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.ui.customs.ProgressDownloadView
import com.milerio.animal.aimix.utils.MediaCacheManager
import com.airbnb.lottie.LottieAnimationView
import com.facebook.appevents.j_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.hjq.permissions.XXPermissions
import android.Manifest
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

class DownloadFragment : ViewBindingFragment<DownloadPanelBinding>() {

    /**
     * Set to true once the interstitial started from animView finishes. While it is true,
     * updateStatus(0) skips the watch-ad look and moves to status 2.
     */
    private var rewardShown = false
    /**
     * True from the first progress callback until a result or a failure arrives. At status 2 a tap
     * is ignored while it is true, so a running download is not started a second time.
     */
    var downloadStarted = false
    /**
     * Stays Uri.EMPTY until onResult stores the saved file's Uri. pathShare and savedUri read it.
     */
    private var videoUri: Uri = Uri.EMPTY
    val viewModel: DownloadFragmentArgs by NavArgsLazy(DownloadFragmentArgs::class) { requireArguments() }
    /**
     * This class never assigns it, so it stays empty unless it is set from outside before
     * downloadVideo runs.
     */
    var videoUrl: String = ""
    /**
     * Only cancelled here, in onStop; this class never assigns it.
     */
    var downloadJob: CancellableJob? = null
    private var selectedTab = -1 // -1: default (not selected), 0: tab E, 1: tab D
    private var currentStatus = -1 // -1: default, 0: watch ad, 1: processing, 2: download, 3: success
    /**
     * Both flags are read once, on first use, and then stay fixed while the fragment lives, so a
     * change in membership or ad settings is not seen until the screen is opened again.
     */
    private val isVip by lazy { startupCache.isMembership() }
    private val isAdEnabled by lazy { startupCache.isAddEnabled() }

    /**
     * Built on the first call to showNativeOrBannerAd; the cast throws ClassCastException if the
     * lambda returns another type.
     */
    private val nativeAdConfig by lazy { DownloadActionLambda(this, 0)() as NativeBannerAdHelper }

    // System back clicks the back icon (iconOne).
    private val backPressCallback by lazy { DownloadBackCallback(this) }

    // The names the download helpers (app.evolution.Download*) use for this screen's state.
    val args: DownloadFragmentArgs get() = viewModel
    val isPremium: Boolean get() = isVip
    val canShowInterstitial: Boolean get() = isAdEnabled
    val buttonState: Int get() = currentStatus
    val pathShare: Uri get() = videoUri
    var savedUri: Uri
        get() = videoUri
        set(value) { videoUri = value }
    var isRewardEarned: Boolean
        get() = rewardShown
        set(value) { rewardShown = value }
    fun preloadInterstitial() = preloadInterstitialAd()
    fun showInterstitial(onAdFinish: () -> Any?) = showInterstitialAd { onAdFinish() }
    fun runWithPermission(callback: () -> Any?) = requestStoragePermission { callback() }
    fun updateState(status: Int) = updateStatus(status)
    /**
     * Acts only when the host is a BaseActivity whose lazy loadingDialog is already initialized,
     * so it never creates a dialog just to dismiss it.
     */
    fun dismissLoading() {
        (activity as? com.milerio.animal.aimix.base.BaseActivity<*>)?.loadingDialog
            ?.takeIf { it.isInitialized() }?.value?.dismiss()
    }
    /**
     * Passes false, the same result as the back icon.
     */
    fun closeScreen() = popWithResult(findNavController(), false)

    // Binds the layout's views; throws when a required view is missing
    override fun inflateBinding(): DownloadPanelBinding {
        // Inflated with no parent and attachToRoot false; the root is cast to ConstraintLayout
        // when the binding is built.
        val view = layoutInflater.inflate(R.layout.fragment_download, null, false)
        // id always holds the ID of the last lookup, so when one lookup returns null and
        // return@run leaves the block, the exception below names that exact view.
        var id = R.id.btn_back
        run {
            val firstImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.iv_home
            val secondImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.btn_download
            val headerText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.btn_premium
            val lottieView = ViewBindings.findChildViewById<LottieAnimationView>(view, id) ?: return@run
            id = R.id.iv_status
            val thirdImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.img_download_avatar
            val fourthImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.frame_top
            val firstFrame = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.btn_download_main
            val firstLinear = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.frame_download_bottom
            val secondFrame = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.layout_download_status
            val secondLinear = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.layout_download_unused
            // The result is thrown away, but the view must still exist or inflation fails.
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.layout_ads
            val thirdLinear = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.tab_download_d
            val fourthLinear = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.tab_download_e
            val fifthLinear = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.progress_download
            val progressView = ViewBindings.findChildViewById<ProgressDownloadView>(view, id) ?: return@run
            id = R.id.include_shimmer
            val shimmerView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // An unchecked cast: a view of another type under include_shimmer throws
            // ClassCastException.
            val shimmerLayout = shimmerView as ShimmerFrameLayout
            val shimmerBinding = HeaderBinding(6, shimmerLayout, shimmerLayout)
            id = R.id.include_loading_ads
            val loadingView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val loadingBinding = FooterBinding.bind(loadingView)
            id = R.id.tv_download_one
            val firstText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_download_unused
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_sub_title
            val secondText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            return DownloadPanelBinding(
                view as ConstraintLayout, firstImage, secondImage, headerText, lottieView,
                thirdImage, fourthImage, firstFrame, firstLinear, secondFrame, secondLinear,
                thirdLinear, fourthLinear, fifthLinear, progressView, shimmerBinding,
                loadingBinding, firstText, secondText
            )
        }
        // Reached only when a lookup returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // === LIFECYCLE METHODS ===
    override fun onResume() {
        super.onResume()
        // The callback is registered against this fragment's lifecycle on every resume; removed
        // first so it is never added twice.
        backPressCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(this, backPressCallback)
    }

    /**
     * Removing the callback here means back handling is active only between onResume and onPause.
     */
    override fun onPause() {
        super.onPause()
        backPressCallback.remove()
    }

    override fun onStop() {
        super.onStop()
        // A download in progress stops as soon as the screen is no longer visible; it does nothing
        // when no job is set.
        downloadJob?.cancel()
        MediaCacheManager.getInstance(requireContext()).connection?.disconnect()
    }
    /**
     * === SETUP VIEWS ===
     */
    override fun setupViews() {
        activity?.let {
            j_2.q(it, "download_screen")
        }
        binding?.let { b ->
            // config ui
            b.linearC.applySystemInsetsPadding()
            // The premium animation is shown only to non-members.
            b.animView.visibility = if (!isVip) View.VISIBLE else View.GONE
            // The URL is the base URL and collection.avatar joined directly, with no separator
            // added.
            ViewUtils.loadAuthedImage(
                b.iconFour, ViewUtils.getResultBaseUrl(requireContext()) + viewModel.collection.avatar
            )
            with(b) {
                ViewUtils.click(iconOne, -1) { popWithResult(findNavController(), false) }
                // After the interstitial, the reward is marked as shown. If the button is at
                // status 0, updateStatus(0) runs again, now takes its else branch and leaves
                // currentStatus at 2, so the next tap downloads directly.
                ViewUtils.click(animView, 0) {
                    if (activity != null) showInterstitialAd {
                        rewardShown = true
                        if (currentStatus == 0) updateStatus(0)
                    }
                }
                // The only path in this class that pops with true, and it does so only after the
                // interstitial.
                ViewUtils.click(iconTwo, 0) {
                    showInterstitialAd { popWithResult(findNavController(), true) }
                }

                linearE.apply {
                    // Tab E downloads the video the result played (pathVideo), tab D the server's copy.
                    setOnClickListener(DownloadClickListener(this@DownloadFragment, 0))
                    // post defers the click until the view is attached, so tab E is selected on
                    // open through the same listener a user tap would use.
                    post {
                        performClick()
                    }
                }

                linearD.setOnClickListener(DownloadClickListener(this@DownloadFragment, 1))

                ViewUtils.click(linearA, 0) {
                    when (currentStatus) {
                        0 -> { // watch ad
                            // showRewardedAd calls back on both success and failure, so the
                            // permission request and the download follow whether or not a rewarded
                            // ad was watched.
                            showRewardedAd { requestStoragePermission { downloadVideo() } }
                        }

                        1 -> { // processing
                        }

                        2 -> { // download
                            if (!downloadStarted) {
                                requestStoragePermission { downloadVideo() }
                            }
                        }

                        3 -> { // success: share the saved video
                            DownloadClickHandler(this@DownloadFragment, 5).invoke(it)
                        }
                    }
                }
            }

            // The banner is shown first; the rewarded and interstitial ads are then preloaded so
            // they are ready for later taps.
            showNativeOrBannerAd()
            // --- config ads ---
            activity?.let {
                // The rewarded download slot's settings (ValueSupplier 11).
                val reward = AdLazyHolder.rewardedDownloadLazy.value as WaterfallConfig
                // Preloads under the key "type_rewarded_download" with the same WaterfallConfig
                // that showRewardedAd later uses.
                AdsStorageHolder.getAdsStorage()
                    .preloadReward(
                        it,
                        "type_rewarded_download",
                        reward.enabled,
                        reward.idListWaterfall,
                        reward.type
                    )
            }
            preloadInterstitialAd()
        }
    }

    /**
     * Saves under collection.video as the file name. For example, progress 40 sets status 2 and
     * dims and disables the button. Progress 100 sets status 3 and enables the button again, and
     * onResult then stores the Uri and sets status 3 once more. A failure returns to status 2 with
     * downloadStarted false, so the next tap starts a new download.
     */
    fun downloadVideo() {
        MediaCacheManager.getInstance(requireContext()).downloadVideoBackground(
            context = requireContext(),
            videoUrl = videoUrl,
            fileName = viewModel.collection.video,
            onProgress = { p ->
                DownloadClickHandler(this, 0).invoke(p)
                downloadStarted = true
                updateStatus(2)
                binding?.run {
                    // Disabled and at half alpha during the transfer, so taps cannot reach the
                    // status handler.
                    linearA.isEnabled = false
                    linearA.alpha = 0.5f
                    if (p == 100) {
                        updateStatus(3)
                        linearA.isEnabled = true
                        linearA.alpha = 1.0f
                    }
                }
            },
            onResult = { uri ->
                videoUri = uri
                downloadStarted = false
                updateStatus(3)
            },
            onFailed = {
                updateStatus(2)
                downloadStarted = false
                // Tells the user the download failed; tapping the button again retries it.
                DownloadClickHandler(this, 2).invoke(it ?: Exception("download failed"))
            })
    }

    /**
     * Does nothing when the fragment is detached. The ad unit list is cast to List<String> and
     * passed together with AdConfig2's waterfall flag and type.
     */
    private fun preloadInterstitialAd() {
        activity?.let {
            AdsStorageHolder.getAdsStorage()
                .preloadInter(
                    it, "type_inter_evolution", AdUnits.getAdUnits() as List<String>,
                    AdConfig2.isWaterfallInterEvolution(),
                    AdConfig2.getInterEvolutionType()
                )
        }
    }

    /**
     * currentStatus is stored before any view work, so it changes even when binding or activity is
     * null and the title and icon stay as they were. Statuses 0 and 2 show the same title and
     * differ only in iconThree. Values outside 0–3 are stored but change nothing on screen.
     */
    fun updateStatus(status: Int) {
        currentStatus = status
        when (status) {
            0 -> { // Watch Ad
                // The watch-ad look appears only when ads are enabled and no reward has been
                // shown; otherwise the else branch shows the download look and leaves
                // currentStatus at 2.
                if (isAdEnabled && !rewardShown) {
                    binding?.run {
                        activity?.let {
                            titleText.text = it.getString(R.string.download_desc)
                            iconThree.visibility = View.VISIBLE
                            iconThree.setImageResource(R.drawable.ic_download)
                        }
                    }
                } else {
                    binding
                        ?.apply {
                            currentStatus = 2 // Force transition to status 2 logic
                            activity?.let {
                                titleText.text =
                                    it.getString(R.string.download_desc)
                                iconThree.visibility = View.GONE
                            }
                        }
                }
            }

            1 -> { // Processing
                binding?.apply {
                    activity?.let {
                        titleText.text = it.getString(R.string.processing)
                        iconThree.visibility = View.VISIBLE
                        iconThree.setImageResource(R.drawable.ic_loading)
                    }
                }
            }

            2 -> { // Download
                binding?.apply {
                    activity?.let {
                        titleText.text = it.getString(R.string.download_desc)
                        iconThree.visibility = View.GONE
                    }
                }
            }

            3 -> { // Success
                binding?.apply {
                    activity?.let {
                        titleText.text = it.getString(R.string.success_save)
                        iconThree.visibility = View.VISIBLE
                        iconThree.setImageResource(R.drawable.ic_correct)
                    }
                }
            }
        }
    }

    /**
     * Choosing the tab that is already selected returns at once, so its status is not reset. For
     * example, a non-member who taps D after E unselects linearE, selects linearD, enables the
     * button and gets status 1, where taps do nothing. A tab other than 0 or 1 is stored but
     * selects no view; members still get status 2.
     */
    fun selectTab(tab: Int) {
        if (tab == selectedTab) return

        // Reset UI between tabs
        when (selectedTab) {
            0 -> binding?.linearE?.isSelected = false  // E
            1 -> binding?.linearD?.isSelected = false  // D
        }

        selectedTab = tab
        when (tab) {
            0 -> binding?.linearE?.isSelected = true
            1 -> binding?.linearD?.isSelected = true
        }

        // button Download
        binding?.run {
            linearA.isEnabled = true
            linearA.alpha = 1.0f
        }

        // Members skip both the watch-ad and processing steps, whichever tab is chosen.
        if (isVip) {
            updateStatus(2)
        } else {
            when (tab) {
                0 -> { // TAB E
                    // With no binding it returns without changing the status; the tab's selected
                    // state has already been updated.
                    binding ?: return
                    updateStatus(0)
                }

                1 -> { // TAB D
                    if (binding == null) return
                    updateStatus(1)
                }
            }
        }
    }

    /**
     * Shows an interstitial ad and then runs [onAdFinish].
     */
    private fun showInterstitialAd(onAdFinish: () -> Unit) {
        // onNext runs once, after the ad closes or at once when none shows.
        AdsStorageHolder.getAdsStorage().showInter(
            InterstitialAdHelper(
                activity,
                this,
                AdLazyHolder.interEvolutionLazy.value as InterstitialAdParams
            ),
            false,
            onNext = { onAdFinish.invoke() }
        )
    }

    /**
     * The first call creates nativeAdConfig through its lazy initializer.
     */
    fun showNativeOrBannerAd() {
        AdsStorageHolder.getAdsStorage().showNativeOrBanner(nativeAdConfig)
    }

    /**
     * onAdClaim is passed to both onNext and onFail, so the caller's action runs once the ad path
     * ends, with or without a reward.
     */
    fun showRewardedAd(onAdClaim: () -> Any?) {
        AdsStorageHolder.getAdsStorage().showRewarded(
            RewardedAdController(
                activity,
                this,
                AdLazyHolder.rewardedDownloadLazy.value as WaterfallConfig
            ),
            false,
            onNext = {
                onAdClaim()
            },
            onFail = {
                onAdClaim()
            }
        )
    }

    /**
     * Does nothing when the fragment is detached. The result is written to the previous entry's
     * savedStateHandle before the pop, so that entry can read it when it returns; with no previous
     * entry the fragment only pops.
     */
    fun popWithResult(
        navController: NavController,
        result: Boolean,
    ) {
        if (activity != null) {
            navController.previousBackStackEntry?.savedStateHandle?.set("result_back_to_home", result)
            navController.popBackStack()
        }
    }
    // === POST PERMISSION ===
    private fun requestStoragePermission(callback: () -> Unit) {
        // From API 33 (TIRAMISU) the video-media read permission is requested; on older versions,
        // external storage write.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_VIDEO
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }

        // The request result goes to PermissionCheckCallback, which holds both this fragment and
        // the callback.
        XXPermissions.with(this)
            .permission(permission)
            .request(
                PermissionCheckCallback(
                    this,
                    callback
                )
            )
    }
}
