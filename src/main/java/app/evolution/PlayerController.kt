/*
 * Runs one page of a slide feed inside a binding-backed fragment. It is a video page when a
 * Collection argument is given and an ad page otherwise. setupViews reads the Collection under
 * "position". onResume, onPause and onDestroy then branch on it: they drive the media coroutines
 * for a video page, or load a native ad into frameFour. play and pause keep shouldPlay in step
 * with player, so replay respects a user pause.
 */
package app.evolution

import android.app.WallpaperManager
import android.media.MediaPlayer
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import ads.AdLazyHolder
import ads.AdsStorageHolder
import app.ads.nativeflow.AdLoadListener
import app.ads.nativeflow.NativeAdController
import app.core.PlaybackControl
import app.ads.nativeflow.WaterfallConfig
import app.nativebanner.BannerConfig
import A0.J
import androidx.media3.exoplayer.source.MediaSource
import coroutines.JobHandle
import app.media.ViewUtils
import app.semaphore.ViewClickLambda
import app.ui.binding.PlayerOverlayBinding
import base.ViewBindingFragment
import com.milerio.animal.aimix.data.local.entity.Collection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PlayerController : ViewBindingFragment<PlayerOverlayBinding>() {

    var viewModel: PlaybackControl? = null
    var mediaPlayer: MediaPlayer? = null

    /** The page's player (built by MediaPlayerInitializer); viewModel is the same player's controls. */
    var player: J? = null
    var isPrepared = false

    /** The page plays when it is on screen, unless the user paused it. */
    var shouldPlay = true
    var isCompleted = false
    var progressJob: Job? = null

    /** The video's links (tried in turn on errors), their report labels and their sources. */
    var currentIndex = 0
    var entries: List<String> = emptyList()
    /**
     * Same list as entries, not a copy, so labels always reads the current value.
     */
    val labels: List<String> get() = entries
    var mediaSources: Lazy<List<MediaSource?>> = lazy { emptyList<MediaSource?>() }
    /**
     * Counted once, on first read. Replacing mediaSources later does not change it.
     */
    val mediaCount = lazy { mediaSources.value.size }

    /** The video starts again when it ends (PlaybackStateListener with ReplayCoroutine). */
    @JvmField var replayEnabled = true
    @JvmField var playbackEnded = false
    @JvmField var replayJob: JobHandle? = null
    var collection: Collection? = null

    var playbackPosition = 0
    var isPlaying = false
    var job: Job? = null
    var isAdShown = false
    var items: List<Any?> = emptyList()
    var itemList: List<Any?> = emptyList()

    /**
     * Each of these three is built on first access. The kind number passed to MediaFragmentLambda
     * decides what it holds.
     */
    val adsLoader by lazy(MediaFragmentLambda(this, 0))

    val nativeAdController by lazy(MediaFragmentLambda(this, 1))

    val mediaLoader by lazy(MediaFragmentLambda(this, 2))

    fun setupButtons() {
        binding?.apply {
            linear.visibility = View.VISIBLE
            val wallpaperManager = WallpaperManager.getInstance(requireContext())
            // Both checks must pass before frameThree is shown and gets a listener. frameTwo gets
            // its listener in every case.
            if (wallpaperManager.isSetWallpaperAllowed && wallpaperManager.isWallpaperSupported) {
                frameThree.visibility = View.VISIBLE
                ViewUtils.pool(frameThree, 0, SlideVideoClickListener(this@PlayerController, 0))
            }
            ViewUtils.pool(frameTwo, 0, SlideVideoClickListener(this@PlayerController, 1))
        }
    }

    override fun setupViews() {
       binding?.apply {
           collection = if (Build.VERSION.SDK_INT >= 33) {
               // On API 33 and up, missing arguments return from setupViews entirely, skipping the
               // frameFour listener and the collect coroutine. Below 33, missing arguments only
               // leave collection null.
               val bundle = arguments ?: return
               bundle.getParcelable("position", Collection::class.java)
           } else {
               @Suppress("DEPRECATION")
               arguments?.getParcelable<Collection>("position")
           }
           ViewUtils.pool(frameFour, -1, ViewClickLambda(4, this@PlayerController, this))

       }

        lifecycleScope.launch(Dispatchers.Main, block = LifecycleCollectCoroutine(this, this))
    }

    fun pauseAudio() {
        lifecycleScope.launch(Dispatchers.Main, block = LifecycleLaunchCoroutine(this, this))
        // Pauses only when this page's isPlaying flag and the MediaPlayer both report playing. The
        // coroutine above is launched either way.
        if (isPlaying) {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
            }
        }
    }

    fun restartPreview() {
        lifecycleScope.launch(Dispatchers.Main) { PlayerJob(this@PlayerController, this@PlayerController) }
        // The MediaPlayer is rewound before pauseAudio, so it is left paused at position 0.
        mediaPlayer?.seekTo(0)
        pauseAudio()
    }

    fun observeCollection() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Shared start counter; the started block cancels this scope after its first run.
            val counter = Ref.IntRef()
            whenStarted { this@launch.StopPlaybackJob(counter, this@PlayerController) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (collection != null) {
            job?.cancel()
            // A new scope is used because lifecycleScope is already cancelled once the fragment is
            // destroyed, so a release launched there would not run.
            CoroutineScope(Dispatchers.Main).launch(block = PlayerReleaseCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun onPause() {
        super.onPause()
        if (collection != null) {
            // job is cancelled first, then the preview is rewound and paused. Pages without a
            // Collection skip both.
            job?.cancel()
            restartPreview()
        }
    }

    override fun onResume() {
        super.onResume()
        if (collection != null) {
            // Video pages wait for the started state again. Ad pages build a new
            // NativeAdController on every resume.
            observeCollection()
        } else {
            val adsStorage = AdsStorageHolder.getAdsStorage()
            // The native slot of the category list, as the waterfall the controller loads.
            val slot = AdLazyHolder.waterfallCategoryLazy.value as BannerConfig
            NativeAdController(
                requireActivity(),
                this@PlayerController,
                WaterfallConfig(slot.nativeType, slot.placement, slot.nativeLayoutId, slot.highPriority, slot.nativeIds)
            ).apply {
                // Views and the load listener are attached only while a binding exists, but
                // showNative is called either way.
                this@PlayerController.binding?.let {
                    attachNativeContentView(it.frameFour)
                    attachShimmerLayout(it.bindingI.shimmerLayout)
                    listeners.add(AdLoadListener(this, 2))
                }
                adsStorage.showNative(this)
            }
        }
    }

    fun play() {
        // shouldPlay is updated on every call, so replay sees the latest choice even when player
        // is null.
        shouldPlay = true
        player?.T(true)
    }

    fun pause() {
        shouldPlay = false
        player?.T(false)
    }

    fun startPlayback() = play()

    fun restart() {
        // Seeks player, not mediaPlayer; restartPreview handles the MediaPlayer.
        player?.seekTo(0L)
    }

    /** Plays the ended video again from its start. */
    suspend fun replay() {
        // Example: the user paused, so shouldPlay is false. replay clears both end flags and seeks
        // to 0, but leaves the video paused.
        playbackEnded = false
        isCompleted = false
        restart()
        if (shouldPlay) player?.T(true)
    }

    companion object {
        /** The page's video is ready: its download / wallpaper buttons show. */
        @JvmStatic
        fun handlePrepared(playback: PlayerController) = playback.setupButtons()
    }

    /**
     * Inflates the overlay layout that setupViews and the other handlers reach through binding.
     */
    override fun createBinding(): PlayerOverlayBinding = PlayerOverlayBinding.inflate(layoutInflater)
}
