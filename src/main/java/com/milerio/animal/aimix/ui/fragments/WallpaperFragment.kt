package com.milerio.animal.aimix.ui.fragments

import ads.AdLazyHolder
import ads.AdsStorageHolder
import app.rewarded.WaterfallConfig
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.evolution.EvolutionStateHolder
import app.evolution.WallpaperBackCallback
import app.evolution.WallpaperClickHandler
import app.evolution.WallpaperFragmentArgs
import app.evolution.WallpaperViewFactory
import app.home.CollectionViewModel
import app.media.ViewUtils
import app.nativebanner.NativeBannerAdHelper
import app.ui.adapter.CollectionPagerAdapter
import app.ui.adapter.EvolutionAdapter
import app.ui.binding.PreviewBinding
import base.ViewBindingFragment
import com.airbnb.lottie.LottieAnimationView
import com.facebook.appevents.j_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.data.local.entity.Collection
import com.milerio.animal.aimix.service.VideoWallpaperService
import com.milerio.animal.aimix.ui.customs.PreviewVideoView
import com.milerio.animal.aimix.ui.customs.TabLayoutCollection
import com.tellarex.ads.control.utils.Pref
import includes.FooterBinding
import includes.HeaderBinding
import ui.screens.CallbackDispatcher

/**
 * The wallpaper screen: previews the result's video, keeps the videos chosen for the live
 * wallpaper (selectedAdapter), picked in the favourites / recent pages (CollectionFragment, which
 * report through the shared view model), and sets them: the video urls are saved under
 * "video_url" (joined by "||"), which VideoWallpaperService's engine plays, and the system is
 * asked to set the live wallpaper. Members unlock it through a button; everyone else watches a
 * rewarded ad first (WallpaperClickHandler, WallpaperActionHandler).
 */
class WallpaperFragment : ViewBindingFragment<PreviewBinding>() {

    /** The navigation arguments (collection, from), read through args.value. */
    val args = navArgs<WallpaperFragmentArgs>()

    private val nativeAd by lazy { WallpaperViewFactory(this, 0)() as NativeBannerAdHelper }
    private val backPressCallback by lazy { WallpaperViewFactory(this, 1)() as WallpaperBackCallback }
    private val viewModel by lazy(EvolutionStateHolder<CollectionViewModel>(this, 8))

    /**
     * What the main button does: -1 nothing chosen (a message), 0 sets the wallpaper, 1 shows a
     * rewarded ad first, 2 opens the premium screen.
     */
    var unlockState = -1

    /** Set once the wallpaper was unlocked and applied. */
    var isApplied = false

    /** The videos chosen for the wallpaper: sections holds their collections. */
    var selectedAdapter: EvolutionAdapter? = null

    private var player: ExoPlayer? = null

    override fun createBinding(): PreviewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_wallpaper, null, false)
        return PreviewBinding(
            view as LinearLayoutCompat,
            view.findViewById<AppCompatImageView>(R.id.btn_back),
            view.findViewById<LottieAnimationView>(R.id.wallpaper_lottie),
            view.findViewById<LinearLayoutCompat>(R.id.wallpaper_apply),
            view.findViewById<AppCompatImageView>(R.id.wallpaper_premium),
            view.findViewById<FrameLayout>(R.id.frame_top),
            view.findViewById<PreviewVideoView>(R.id.wallpaper_preview),
            view.findViewById<FrameLayout>(R.id.wallpaper_frame),
            view.findViewById<View>(R.id.wallpaper_divider),
            view.findViewById<RecyclerView>(R.id.wallpaper_selected),
            HeaderBinding(view.findViewById<ShimmerFrameLayout>(R.id.include_shimmer)),
            FooterBinding.bind(view.findViewById(R.id.include_loading_ads)),
            view.findViewById<TabLayoutCollection>(R.id.wallpaper_tabs),
            view.findViewById<TextView>(R.id.wallpaper_title),
            view.findViewById<TextView>(R.id.wallpaper_apply_text),
            view.findViewById<ViewPager2>(R.id.wallpaper_pager)
        )
    }

    override fun setupViews() {
        activity?.let { j_2.q(it, "wallpaper_screen") }
        val collection = args.value.collection
        binding?.apply {
            linear.applySystemInsetsPadding()
            ViewUtils.onClick(icon, 0) { WallpaperClickHandler(this@WallpaperFragment, 0).invoke(it) }
            ViewUtils.onClick(iconTwo, 0) { WallpaperClickHandler(this@WallpaperFragment, 1).invoke(it) }
            ViewUtils.onClick(linearTwo, 0) { WallpaperClickHandler(this@WallpaperFragment, 2).invoke(it) }

            // The chosen videos start with the result's own.
            val adapter = EvolutionAdapter(requireActivity(), recycler)
            recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            recycler.adapter = adapter
            adapter.setUrlImages(mutableListOf(collection))
            // Its video path beside it, as WallpaperClickHandler keeps the two lists.
            (adapter.pendingItems as MutableList<Any?>).add(collection.pathVideo)
            selectedAdapter = adapter

            // The pages' tap previews a collection, their tick adds or removes its video (WallpaperClickHandler).
            pager.adapter = CollectionPagerAdapter(this@WallpaperFragment, 1)
            tabs.viewPager = pager
            pager.registerOnPageChangeCallback(CallbackDispatcher(tabs, 1))
            viewModel.onCollectionClick = WallpaperClickHandler(this@WallpaperFragment, 3)
            viewModel.onRecentChanged = WallpaperClickHandler(this@WallpaperFragment, 4)

            val preview = ExoPlayer.Builder(requireContext()).build()
            preview.setMediaItem(MediaItem.fromUri(videoUrlOf(collection)))
            preview.repeatMode = Player.REPEAT_MODE_ALL
            preview.playWhenReady = true
            preview.prepare()
            this.preview.playerController = preview
            player = preview
        }
        refreshContent()
        AdsStorageHolder.getAdsStorage().showNativeOrBanner(nativeAd)
        // The rewarded ad that unlocks the wallpaper (WallpaperClickHandler 2): showRewarded plays the one kept
        // under "type_rewarded_download", with the settings the click handler shows it with.
        activity?.let {
            val reward = AdLazyHolder.rewardedWallpaperLazy.value as WaterfallConfig
            AdsStorageHolder.getAdsStorage().preloadReward(it, "type_rewarded_download", reward.enabled, reward.idListWaterfall, reward.type)
        }
    }

    /** A tapped collection of the pages: the preview plays it. */
    fun onCollectionClicked(collection: Collection) {
        player?.setMediaItem(MediaItem.fromUri(videoUrlOf(collection)))
    }

    /** The main button's state and text follow what is chosen and whether it is unlocked. */
    fun refreshContent() {
        unlockState = when {
            selectedVideos().isEmpty() -> -1
            isApplied || startupCache.isMembership() -> 0
            else -> 1
        }
        binding?.textB?.setText(if (unlockState == 1) R.string.u_watch_ad_to_set else R.string.u_set_wallpaper)
    }

    /**
     * Saves the chosen videos for the live wallpaper and asks the system to set it: the wallpaper
     * service's engine plays the urls saved under "video_url".
     */
    fun setWallpaper() {
        val context = context ?: return
        val videos = selectedVideos()
        if (videos.isEmpty()) return
        Pref.putString("video_url", videos.joinToString("||"))
        isApplied = true
        activity?.let { j_2.q(it, "wallpaper_set") }
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            ComponentName(context, VideoWallpaperService::class.java)
        )
        startActivity(intent)
        refreshContent()
    }

    @Suppress("UNCHECKED_CAST")
    private fun selectedVideos(): List<String> {
        val chosen = selectedAdapter?.sections as List<Collection>? ?: listOf(args.value.collection)
        return chosen.map { videoUrlOf(it) }.filter { it.isNotEmpty() }
    }

    /** The url the video played from (pathVideo), else the collection's video. */
    private fun videoUrlOf(collection: Collection): String = collection.pathVideo.ifEmpty { collection.video }

    override fun onPause() {
        super.onPause()
        backPressCallback.remove()
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
        backPressCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(this, backPressCallback)
    }

    override fun onDestroyView() {
        player?.release()
        player = null
        binding?.preview?.playerController = null
        super.onDestroyView()
    }

    companion object {
        /** Unlocked (by a rewarded ad): the wallpaper is set. */
        @JvmStatic
        fun applyWallpaper(fragment: WallpaperFragment, mode: Int) {
            fragment.unlockState = 0
            fragment.setWallpaper()
        }

        /** Opened from the main screen, after its interstitial: the native or banner ad shows again. */
        @JvmStatic
        fun handleFromMain(fragment: WallpaperFragment) {
            if (fragment.binding != null) AdsStorageHolder.getAdsStorage().showNativeOrBanner(fragment.nativeAd)
        }

        @JvmStatic
        fun onOpenedFromMain(fragment: WallpaperFragment) = handleFromMain(fragment)
    }
}
