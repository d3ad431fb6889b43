/*
 * Turns one function object into many small callbacks. caseIndex, fixed at construction, picks the
 * branch, and each branch casts target, n and the call argument p1 to the types it needs. Most
 * branches handle clicks on list rows, the player controls, the feedback screen or the evolution
 * screen. The others unlock a Mutex, drop a queued ResumeTask, react to a list of collections, or
 * open the main activity. The two ad branches return what their helper's loadAd gives; every other
 * branch returns Unit.
 */
package app.semaphore

import adapters.CategoryViewHolder
import app.ui.adapter.CollectionViewHolder2 as CollectionViewHolder
import app.ui.adapter.SelectableTextAdapter as FeedbackAdapter
import adapters.ItemListAdapter
import adapters.ItemViewHolder
import adapters.OptionListAdapter
import adapters.OptionViewHolder
import app.ui.adapter.CardViewHolder as PhotoViewHolder
import adapters.StyleViewHolder
import ads.LoadedAd as AdLoadResult
import adstate.ShowRequest
import adconfig.AdHelpers
import app.media.DelayedActivityTask
import ads.interstitial.flow.InterstitialAdHelper as InterstitialAdUnit
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.navigation.fragment.findNavController
import app.billing2.PurchaseManager as BillingConnection
import app.bridge2.DelegateHolder
import category.CategoryItemClick
import app.clicks.CollectionAdapter
import com.milerio.animal.aimix.App
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.data.local.entity.Collection
import com.milerio.animal.aimix.ui.activities.NotificationActivity
import com.milerio.animal.aimix.ui.fragments.BaseNotificationFragment
import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import com.milerio.animal.aimix.ui.fragments.FeedbackFragment
import com.milerio.animal.aimix.ui.fragments.SlideVideoFragment
import com.milerio.animal.aimix.utils.MediaCacheManager
import com.bumptech.glide.Glide
import com.facebook.appevents.j_2
import com.tellarex.ads.control.adstorage.AdsStorage
import startup.AppUpdateManagerHolder as AppConstants
import app.ui.binding.DetailPageBinding as FragmentCollectionBinding
import app.ui.binding.ShimmerBinding as FragmentEvolutionBinding
import app.ui.binding.PlayerOverlayBinding as LayoutVideoControlsBinding
import dispatch.HandlerDispatcher
import dispatch.ResumeTask
import gallery.GalleryItemClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.ads.nativeflow.NativeAdController as NativeAdUnit
import app.media.MediaPlayerStorage
import app.media.ViewUtils
import app.media.PlayerStateListener
import app.media.buildCacheKeys
import app.evolution.CollectionFragment
import app.evolution.EvolutionVideoCallback
import app.evolution.ResultDataListener as PhotoListClick
import screens.StyleItemClick
import app.evolution.PlayerController as VideoPlayerFragment

/**
 * If caseIndex is paired with target and n of the wrong types, the first invoke throws
 * ClassCastException, since every cast in the branches is unchecked against the other cases.
 */
class ViewClickLambda(
    private val caseIndex: Int,
    private val target: Any?,
    private val n: Any?
) : (Any?) -> Any? {
    /**
     * Returns Unit; the ad branches (14 and the last) hand the stored ad to its helper to show.
     */
    override fun invoke(p1: Any?): Any? {
        // Values 0 through 14 each have their own branch. Any other value, including a negative
        // one, falls to the else branch, which expects n to be a native ad unit.
        when (val case = caseIndex) {
            14 -> {
                val bVar = p1 as AdLoadResult
                val service = n as InterstitialAdUnit
                val adsManager = target as AdsStorage
                // The ad helper's result is returned straight from invoke, so this case does not
                // end with Unit. The cast of target still throws if it is not an AdsStorage, even
                // though the value is never read.
                return service.loadAd(ShowRequest(bVar))
            }
            13 -> {
                val view = p1 as View
                val adapter = target as CollectionAdapter
                // The click does nothing when the adapter's parent is null. Otherwise the parent's
                // delegate must be a CollectionFragment, and its view model callback receives the
                // clicked Collection.
                val holder = n as CollectionViewHolder
                (adapter.parent as DelegateHolder?)?.let { callback ->
                    val item = (adapter.items as ArrayList<*>)[holder.bindingAdapterPosition] as Collection
                    val fragment = callback.delegate as CollectionFragment
                    fragment.viewModel.onCollectionClick?.invoke(item)
                }
            }
            12 -> {
                val view = p1 as View
                val adapter = target as ItemListAdapter
                val holder = n as CategoryViewHolder
                (adapter.onItemClick as CategoryItemClick?)?.let { callback ->
                    val item = adapter.items[holder.bindingAdapterPosition]
                    // Branches 12, 10 and 8 use the same adapter type and differ only in how
                    // onItemClick is cast. In each of them a null onItemClick makes the click a
                    // no-op.
                    callback.invoke(item)
                }
            }
            10 -> {
                val view = p1 as View
                val adapter = target as ItemListAdapter
                val holder = n as StyleViewHolder
                (adapter.onItemClick as StyleItemClick?)?.let { callback ->
                    val item = adapter.items[holder.bindingAdapterPosition]
                    callback.invoke(item)
                }
            }
            11 -> {
                val view = p1 as View
                val adapter = target as CollectionAdapter
                // Unlike the other click branches, this one hands over the whole extras list and
                // the position, leaving the lookup to the callback.
                val holder = n as PhotoViewHolder
                (adapter.parent as PhotoListClick?)?.let { callback ->
                    callback.invoke(adapter.extras as ArrayList<Collection>, holder.bindingAdapterPosition)
                }
            }
            8 -> {
                val view = p1 as View
                val adapter = target as ItemListAdapter
                val holder = n as ItemViewHolder
                (adapter.onItemClick as GalleryItemClick?)?.let { callback ->
                    val item = adapter.items[holder.bindingAdapterPosition]
                    callback.invoke(item)
                }
            }
            9 -> {
                val view = p1 as View
                val adapter = target as OptionListAdapter
                val holder = n as OptionViewHolder
                adapter.onItemClick?.let { callback ->
                    val item = adapter.items[holder.bindingAdapterPosition]!!
                    callback.invoke(item)
                }
            }
            7 -> {
                val cause = p1 as Throwable
                val holder = target as HandlerDispatcher
                val runnable = n as ResumeTask
                // The Throwable is only cast. The queued ResumeTask is removed from the handler so
                // it will not run later.
                holder.handler.removeCallbacks(runnable)
            }
            6 -> {
                val view = p1 as View
                val activity = target as FragmentActivity
                val fragment = n as SlideVideoFragment
                // Saving runs on the main dispatcher in the activity's lifecycle scope, so it is
                // cancelled if the activity is destroyed first.
                activity.lifecycleScope.launch(Dispatchers.Main) { fragment.saveCurrentVideo(activity) }
            }
            5 -> {
                val needRefresh = p1 as List<*>
                val vh = target as FragmentCollectionBinding
                val fragment = n as CollectionFragment
                // An empty list shows the empty view and counts toward readiness. A non-empty list
                // hides the empty view and re-renders.
                vh.emptyView.visibility = if (needRefresh.isEmpty()) View.VISIBLE else View.GONE
                if (needRefresh.isNotEmpty()) {
                    // Cancelling the previous job first means only the newest list is rendered.
                    // The new job runs in a fresh main-thread scope that is not tied to the
                    // fragment's lifecycle.
                    fragment.job?.cancel()
                    fragment.job = CoroutineScope(Dispatchers.Main).launch { fragment.renderCollections(needRefresh) }
                } else {
                    val progressBar = fragment.viewModel
                    // loadCount counts empty emissions. Only the second one (count going from 1 to
                    // 2) fires onCollectionReady with the pending collection, and only when both
                    // are non-null; the third and later empty emissions do nothing.
                    val count = progressBar.loadCount + 1
                    progressBar.loadCount = count
                    if (count == 2) {
                        val onComplete = progressBar.onCollectionReady
                        if (onComplete != null) {
                            val target = progressBar.pendingCollection
                            if (target != null) {
                                onComplete.invoke(target)
                            }
                        }
                    }
                }
            }
            4 -> {
                val view = p1 as View
                val fragment = target as VideoPlayerFragment
                val viewBinding = n as LayoutVideoControlsBinding
                if (fragment.player != null) {
                    // A selected play/pause button stands for paused playback. Clicking while it
                    // is selected hides the overlay and resumes; clicking while it is unselected
                    // shows the overlay and pauses.
                    if (viewBinding.btnPlayPause.isSelected) {
                        viewBinding.overlay.visibility = View.GONE
                        viewBinding.btnPlayPause.isSelected = false
                        // A video that has completed is restarted before play, and isCompleted is
                        // reset so the next toggle goes the normal resume path.
                        if (fragment.isCompleted) {
                            fragment.isCompleted = false
                            fragment.restart()
                            fragment.play()
                        } else {
                            fragment.play()
                        }
                    } else {
                        viewBinding.overlay.visibility = View.VISIBLE
                        viewBinding.btnPlayPause.isSelected = true
                        fragment.pause()
                        if (fragment.isCompleted) {
                            fragment.progressJob?.cancel()
                        }
                    }
                }
            }
            3 -> {
                val view = p1 as View
                val fragment = target as FeedbackFragment
                val feedbackAdapter = n as FeedbackAdapter
                // When the fragment has no activity, nothing is logged and the back stack is not
                // popped.
                fragment.activity?.let { activity ->
                    j_2.q(activity, "feedback_btn_submit")
                    // Each selected position is sent as its own event with the number appended,
                    // e.g. position 3 gives "feedback_pos_3".
                    feedbackAdapter.selectedPositions.forEach { item ->
                        j_2.q(activity, "feedback_pos_" + (item as Number).toInt())
                    }
                    fragment.findNavController().popBackStack()
                }
            }
            2 -> {
                val view = p1 as View
                val fragment = target as EvolutionFragment
                val viewBinding = n as FragmentEvolutionBinding
                
                // A from value other than the two listed logs nothing here. Further down, it also
                // neither proceeds nor shows an ad.
                fragment.getEvolutionArgs().from.let { fromState ->
                    when (fromState) {
                        "from_main" -> {
                            fragment.activity?.let { activity ->
                                j_2.q(activity, "evolution_btn_evolution")
                            }
                        }
                        "from_notification" -> {
                            fragment.activity?.let { activity ->
                                j_2.q(activity, "evolution_btn_evolution_notification")
                            }
                        }
                    }
                }
                
                // The limit view is stopped and its frame callback removed, so it stops drawing
                // frames before it is hidden.
                viewBinding.limitView.apply {
                    isRunning = false
                    visibility = View.GONE
                    choreographer.removeFrameCallback(frameCallback)
                }
                // Disabling the clicked view means further taps cannot run this branch again while
                // it stays disabled.
                view.isEnabled = false
                
                viewBinding.ivEvolution.let { imageView ->
                    Glide.with(imageView)
                        .asGif()
                        .load(R.drawable.ic_animal_dog)
                        .into(imageView)
                }
                
                val adConfig = AdsStorage.instance
                val adKey = AdHelpers.AD_CONFIG
                adConfig.showNativeOrBanner(fragment.createNativeAdHelper(adKey))
                
                val player = MediaPlayerStorage.getInstance()
                // The player is built only once per "evolution_key". If an entry already exists,
                // all the setup below is skipped and the cached player and lists are reused.
                if (!player.exoPlayers.containsKey("evolution_key")) {
                    // This return leaves invoke entirely, so a detached fragment also skips the
                    // shimmer and the proceed step below.
                    val activity = fragment.activity ?: return Unit
                    
                    val uriPlay = fragment.getEvolutionArgs().collection.video
                    val position = EvolutionVideoCallback(fragment)
                    
                    val newPlayer = ExoPlayer.Builder(activity).build()
                    ViewUtils.putEvolutionKey(player.exoPlayers, newPlayer, false)
                    
                    // DelayedActivityTask runs on the IO dispatcher in its own scope, not tied to
                    // the fragment.
                    CoroutineScope(Dispatchers.IO).launch { DelayedActivityTask(activity, player).run(this) }
                    
                    val mediaSources = mutableListOf<MediaSource>()
                    // buildCacheKeys returns a pair. The first list holds the URLs to play; the
                    // second list is stored under errors.
                    val originalUrls = buildCacheKeys(activity, uriPlay)
                    val originalList = originalUrls.first as List<String?>
                    val packageList = originalUrls.second as List<String>
                    
                    ViewUtils.putEvolutionKey(player.urls, originalList, false)
                    
                    // One MediaSource is built per URL, and every source shares uriPlay as its
                    // media ID and custom cache key. For example, three URLs give three sources,
                    // and counts stores 3.
                    originalList.forEach { url ->
                        val manager = MediaCacheManager.getInstance(activity)
                        val mediaItem = MediaItem.Builder()
                            .setMediaId(uriPlay)
                            .setUri(url)
                            .setCustomCacheKey(uriPlay)
                            .build()
                        mediaSources += manager.buildMediaSource(activity, uriPlay, mediaItem)
                    }
                    
                    ViewUtils.putEvolutionKey(player.errors, packageList, false)
                    ViewUtils.putEvolutionKey(player.counts, mediaSources.size, false)
                    ViewUtils.putEvolutionKey(player.mediaItems, mediaSources, false)
                    ViewUtils.putEvolutionKey(player.listeners, position, false)
                    ViewUtils.putEvolutionKey(player.positions, PlayerStateListener(player), false)
                    // The index starts at 0, so the first source is the one set on the player
                    // below.
                    ViewUtils.putEvolutionKey(player.indexes, 0, true)
                    
                    (ViewUtils.getOrNull("evolution_key", player.exoPlayers) as ExoPlayer?)?.let { exoPlayer ->
                        (ViewUtils.getOrNull("evolution_key", player.positions) as Player.Listener?)?.let { listener ->
                            exoPlayer.addListener(listener)
                            
                            (ViewUtils.getOrNull("evolution_key", player.mediaItems) as List<*>?)?.let { sources ->
                                (ViewUtils.getOrNull("evolution_key", player.indexes) as Int?)?.let { index ->
                                    (sources[index] as MediaSource?)?.let { mediaSource ->
                                        exoPlayer.setMediaSource(mediaSource)
                                        // With playWhenReady false, prepare buffers the source but
                                        // playback waits until something starts it.
                                        exoPlayer.playWhenReady = false
                                        exoPlayer.prepare()
                                    }
                                }
                            }
                        }
                    }
                }
                
                (fragment.binding as FragmentEvolutionBinding?)?.let { viewBinding ->
                    viewBinding.shimmerLayout.apply {
                        setBackgroundColor(Color.parseColor("#99FFFFFF"))
                        // The shimmer runs on the fragment's current binding, not the binding
                        // captured in n. A null binding skips it.
                        startShimmer()
                    }
                }
                
                // From main, the flow proceeds at once. From a notification, it either marks
                // isWaitingForAd and shows the interstitial, or starts evolution directly; in that
                // case ads are shown unless isPremium returns true, so a null result also counts
                // as not premium.
                val proceedAction = { fragment.onEvolutionReady() }
                when (fragment.getEvolutionArgs().from) {
                    "from_main" -> proceedAction()
                    "from_notification" -> {
                        if (fragment.showInterstitial) {
                            fragment.isWaitingForAd = true
                            CoroutineScope(Dispatchers.Main).launch { fragment.showInterstitialAd() }
                        } else {
                            val showAds = BillingConnection.getInstance().isPremium() != true
                            fragment.startEvolution(showAds)
                        }
                    }
                }
            }
            1 -> {
                val isSubscribed = p1 as Boolean
                val adapter = target as BaseNotificationFragment
                val activity = n as NotificationActivity
                // An attached fragment opens the main activity through its helper. Otherwise an
                // explicit launcher intent is built by hand.
                if (adapter.getActivity() != null) {
                    BaseNotificationFragment.openMainActivity(activity)
                } else {
                    val startIntent = Intent("android.intent.action.MAIN").apply {
                        putExtra("from", "From NotificationActivity")
                        addCategory("android.intent.category.LAUNCHER")
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        // If App.context or its package name is null, no component is set and the
                        // intent stays an implicit MAIN/LAUNCHER one.
                        App.context?.packageName?.let { packageName ->
                            component = ComponentName(packageName, AppConstants.mainActivityClassName)
                        }
                    }
                    activity.startActivity(startIntent)
                }
            }
            0 -> {
                // The mutex is released whatever the Throwable is. Mutex.unlock throws
                // IllegalStateException if the mutex is not locked.
                val throwable = p1 as Throwable
                (target as Mutex).unlock(null)
            }
            else -> {
                // This branch mirrors case 14 but uses the native ad unit taken from n.
                val service = n as NativeAdUnit
                val bVar = p1 as AdLoadResult
                val adsManager = target as AdsStorage
                return service.loadAd(ShowRequest(bVar))
            }
        }
        // Every branch except 14 and else ends here, and so does the early return in branch 2.
        return Unit
    }
}
