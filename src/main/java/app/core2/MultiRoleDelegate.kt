/*
 * Combines several unrelated roles in one class, and which role an instance plays depends on the
 * constructor or factory that built it. The roles are a view binding for two layouts, a child
 * media-source event forwarder that remaps window and period ids, a map of active resource
 * references, an accessor for system id rows in a work database, a ViewPager2 accessibility
 * updater, a banner initialization listener, and holders for empty containers or a realtime client
 * with its listener set. All roles share the four untyped fields root, target, secondary and
 * owner, whose runtime types differ by role. Each method casts those fields to what its own
 * constructor stored, so calling a method on an instance built for another role fails at a cast.
 * viewType records which constructor or binding was used, and getRoot is the only shown method
 * that reads it.
 */
package app.core2

import accessibility.AccessibilityAction

import android.content.Context
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase_Impl

import androidx.viewbinding.ViewBinding

import callbacks.IndexedCallback

import collection.LongSparseMap
import collection.SmallArrayMap

import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAdSize
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationBannerListener
import com.jirbo.adcolony.AdColonyAdapter

import common.Component

import compat.AccessibilityCompat

import config.CacheClient
import config.FetchHandler
import config.IndexedRunnable
import config.MetadataClient
import config.RealtimeHttpClient

import util.CursorColumns

import engine.EngineResource
import engine.Resource
import engine.ResourceEngine
import engine.ResourceKey
import engine.ResourceReference

import installations.InstallationsApi

import media.CompositeMediaSource
import media.LoadEventInfo
import media.MediaEventDispatcher
import media.MediaLoadData
import media.MediaPeriodId
import media.MediaSourceEventListener

import mediation.InitializationListener

import mediautil.MediaUtil

import platform.AppInstance

import database.QueryStatement as SqlQuery

import support.PageForwardCommand
import support.WorkerThreadFactory

import androidx.viewbinding.ViewBindings
import com.milerio.animal.aimix.R

import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class MultiRoleDelegate : MediaSourceEventListener, Component, ViewBinding, InitializationListener {

    /**
     * Depending on the role this holds the binding root view, the child source id, the work
     * database, the single-thread executor, the banner size, the forward page command or the
     * listener set.
     */
    @JvmField
    var root: Any? = null
    /**
     * Depending on the role this holds the first bound child view, the media event dispatcher, the
     * active reference map, the insert adapter, the zone id string, the backward page callback or
     * the realtime client; maybeUpdateEventDispatcher may replace it.
     */
    @JvmField
    var target: Any? = null
    /**
     * Depending on the role this holds the second bound view, the DRM event dispatcher, the
     * reference queue, a shared statement, the banner listener or the context.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Depending on the role this holds the last bound view, the composite media source, the
     * resource engine, the ViewPager2, the banner adapter, a shared statement or the scheduled
     * executor.
     */
    @JvmField
    var owner: Any? = null
    /**
     * Set once by every constructor; getRoot uses value 3 to choose the ConstraintLayout cast and
     * treats every other value as the shimmer layout.
     */
    @JvmField
    val viewType: Int

    companion object {
        /**
         * Alias of bindHeader, so it expects the header layout and fails in the same ways.
         */
        @JvmStatic
        fun bindView(rootView: View) = bindHeader(rootView)

        /**
         * Looks up three required children in order, and the first one that is missing throws
         * NullPointerException naming that id. The root must be a ConstraintLayout, or the final
         * cast fails. The result stores the root, check arrow, history icon and search view in
         * root, target, secondary and owner, with viewType 3.
         */
        @JvmStatic
        fun bindHeader(rootView: View): MultiRoleDelegate {
            val id = R.id.ivCheckArrow
            // The cast is to a nullable type, so a missing child gives null and reaches the
            // explicit check rather than failing in the cast.
            val checkArrow = ViewBindings.findChildViewById<View>(rootView, R.id.ivCheckArrow) as AppCompatImageView?
            if (checkArrow == null) {
                // The message uses the resource name instead of the raw int id, so the missing
                // view can be identified from the exception.
                val s = rootView.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(s))
            }
            val id2 = R.id.ivHistory
            val ivHistory = ViewBindings.findChildViewById<View>(rootView, R.id.ivHistory) as AppCompatImageView?
            if (ivHistory == null) {
                val s = rootView.resources.getResourceName(id2)
                throw NullPointerException("Missing required view with ID: ".plus(s))
            }
            val id3 = R.id.ivSearch
            val ivSearch = ViewBindings.findChildViewById<View>(rootView, R.id.ivSearch)
            if (ivSearch == null) {
                val s = rootView.resources.getResourceName(id3)
                throw NullPointerException("Missing required view with ID: ".plus(s))
            }
            return MultiRoleDelegate(rootView as ConstraintLayout, checkArrow, ivHistory, ivSearch, 3)
        }

        /**
         * Checks six required children in a fixed order, and the first missing one is the one
         * reported. The instance keeps the shimmer root in both root and owner, adRoot in target
         * and the ad container in secondary, with viewType 4.
         */
        @JvmStatic
        fun bindShimmerAd(rootView: View): MultiRoleDelegate {
            val id = R.id.adRoot
            val adRoot = ViewBindings.findChildViewById<View>(rootView, R.id.adRoot)
            if (adRoot == null) {
                val s = rootView.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(s))
            }
            val id2 = R.id.agreeButton
            val agreeButton = ViewBindings.findChildViewById<View>(rootView, R.id.agreeButton)
            if (agreeButton == null) {
                val s = rootView.resources.getResourceName(id2)
                throw NullPointerException("Missing required view with ID: ".plus(s))
            }
            val id3 = R.id.agreeText
            val agreeText = ViewBindings.findChildViewById<View>(rootView, R.id.agreeText)
            if (agreeText == null) {
                val s = rootView.resources.getResourceName(id3)
                throw NullPointerException("Missing required view with ID: ".plus(s))
            }
            val id4 = R.id.facebookAdContainer
            val facebookAdContainer = ViewBindings.findChildViewById<View>(rootView, R.id.facebookAdContainer) as FrameLayout?
            if (facebookAdContainer == null) {
                val s = rootView.resources.getResourceName(id4)
                throw NullPointerException("Missing required view with ID: ".plus(s))
            }
            val id5 = R.id.include
            val include = ViewBindings.findChildViewById<View>(rootView, R.id.include) as LinearLayoutCompat?
            if (include == null) {
                val s = rootView.resources.getResourceName(id5)
                throw NullPointerException("Missing required view with ID: ".plus(s))
            }
            // This cast sits between the lookups, so a root of another type fails here before
            // tvAvertisement is checked.
            val shimmer = rootView as ShimmerFrameLayout
            val id6 = R.id.tvAvertisement
            val tvAvertisement = ViewBindings.findChildViewById<View>(rootView, R.id.tvAvertisement) as TextView?
            if (tvAvertisement == null) {
                val s = rootView.resources.getResourceName(id6)
                throw NullPointerException("Missing required view with ID: ".plus(s))
            }
            // viewType 4 makes getRoot take its else branch, which casts root to
            // ShimmerFrameLayout.
            return MultiRoleDelegate(shimmer, adRoot, facebookAdContainer, shimmer, 4)
        }
    }

    /**
     * Forwards a child load event only when maybeUpdateEventDispatcher can map the child period.
     * target is read after that call because the call may have replaced the dispatcher, and the
     * load times are remapped by adjustLoadData.
     */
    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (target as MediaEventDispatcher).loadCompleted(loadEventInfo, adjustLoadData(mediaLoadData))
        }
    }

    /**
     * Records a resource as active under key by wrapping it in a reference registered with the
     * queue in secondary. If the key already had a reference, that reference has its resource
     * nulled and is cleared, so it no longer holds the resource.
     */
    fun activate(key: ResourceKey, resource: EngineResource) {
        // Map changes here and in cleanupActiveReference take the lock on this instance.
        synchronized(this) {
            val reference = ResourceReference(key, resource, secondary as ReferenceQueue<Any?>)
            val previous = (target as HashMap<ResourceKey, ResourceReference>).put(key, reference)
            previous?.let { replaced ->
                replaced.resource = null
                replaced.clear()
            }
        }
    }

    /**
     * Same gate and remapping as onLoadCompleted; the exception and the cancel flag pass through
     * unchanged.
     */
    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        exception: IOException,
        wasCanceled: Boolean
    ) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (target as MediaEventDispatcher).loadError(loadEventInfo, adjustLoadData(mediaLoadData), exception, wasCanceled)
        }
    }

    /**
     * Under the lock, removes the reference's key from the active map. It stops there if the
     * reference is not cacheable or no longer holds a resource. Otherwise it wraps the resource in
     * a new EngineResource and hands it to the engine in owner.
     */
    fun cleanupActiveReference(reference: ResourceReference) {
        var resource: Resource? = null
        synchronized(this) {
            (target as HashMap<ResourceKey, ResourceReference>).remove(reference.key)
            if (!reference.isCacheable) {
                return
            }
            resource = reference.resource
            if (resource == null) {
                return
            }
        }
        // This runs after the synchronized block has ended, so the engine callback never executes
        // while this instance's lock is held.
        val engineResource = EngineResource(resource!!, true, false, reference.key, owner as ResourceEngine)
        (owner as ResourceEngine).onResourceReleased(reference.key, engineResource)
    }

    /**
     * Reads the SystemIdInfo row that matches both the work spec id and the generation, and
     * returns null when no row matches. Column indexes are looked up by name and throw if a column
     * is absent. The cursor and the statement are released in finally, even when reading throws.
     */
    fun getSystemIdInfo(id: WorkGenerationalId): WorkSystemIdInfo? {
        // The query has two placeholders: index 1 takes the work spec id and index 2 takes the
        // generation widened to long.
        val statement = SqlQuery.acquire("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?", 2)
        statement.bindString(1, id.workSpecId)
        statement.bindLong(2, id.generation.toLong())
        val database = root as WorkDatabase_Impl
        // Room's check throws if this is called on the main thread.
        database.assertNotMainThread()
        var info: WorkSystemIdInfo? = null
        val query = database.query(statement, null)
        try {
            val workSpecIdColumn = CursorColumns.getColumnIndexOrThrow(query, "work_spec_id")
            val generationColumn = CursorColumns.getColumnIndexOrThrow(query, "generation")
            val systemIdColumn = CursorColumns.getColumnIndexOrThrow(query, "system_id")
            // Only the first matching row is read; any further rows are ignored.
            if (query.moveToFirst()) {
                val workSpecId = query.getString(workSpecIdColumn)
                val generation = query.getInt(generationColumn)
                val systemId = query.getInt(systemIdColumn)
                info = WorkSystemIdInfo(workSpecId, generation, systemId)
            }
            return info
        } finally {
            query.close()
            statement.release()
        }
    }

    /**
     * Value 3 comes only from bindHeader and any other value is treated as the shimmer binding, so
     * on an instance built by a non-binding constructor the cast fails.
     */
    override fun getRoot(): View {
        return when (viewType) {
            3 -> root as ConstraintLayout
            else -> root as ShimmerFrameLayout
        }
    }

    /**
     * Same gate as the other media events; only the remapped load data is forwarded.
     */
    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (target as MediaEventDispatcher).downstreamFormatChanged(adjustLoadData(mediaLoadData))
        }
    }

    /**
     * Inserts inside a transaction. setTransactionSuccessful runs only if insert returns normally,
     * so an exception skips it and endTransaction rolls the insert back instead of committing it.
     */
    fun insertSystemIdInfo(info: WorkSystemIdInfo) {
        val database = root as WorkDatabase_Impl
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            (target as EntityInsertAdapter).insert(info)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Translates a child's window index and period id into the composite source's terms, using the
     * child id in root. A non-null child period that the source maps to null returns false, so the
     * caller drops the event; a null child period stays null. The event dispatcher in target and
     * the DRM dispatcher in secondary are rebuilt only when their window index or period differs.
     * Example: the constructor starts both at window 0 with no period, so an event mapping to
     * window 2 rebuilds both, and a second event for window 2 reuses them.
     */
    fun maybeUpdateEventDispatcher(childWindowIndex: Int, childMediaPeriodId: MediaPeriodId?): Boolean {
        val source = owner as CompositeMediaSource
        val childId = root
        val mediaPeriodId: MediaPeriodId?
        if (childMediaPeriodId != null) {
            mediaPeriodId = source.mediaPeriodIdForChild(childId, childMediaPeriodId)
            if (mediaPeriodId == null) {
                return false
            }
        } else {
            mediaPeriodId = null
        }
        val windowIndex = source.windowIndexForChild(childId, childWindowIndex)
        val dispatcher = target as MediaEventDispatcher
        if (dispatcher.windowIndex != windowIndex || !MediaUtil.areEqual(dispatcher.mediaPeriodId, mediaPeriodId)) {
            target = MediaEventDispatcher(source.eventDispatcher.listenerAndHandlers, windowIndex, mediaPeriodId)
        }
        val drmDispatcher = secondary as MediaEventDispatcher
        if (drmDispatcher.windowIndex != windowIndex || !MediaUtil.areEqual(drmDispatcher.mediaPeriodId, mediaPeriodId)) {
            secondary = MediaEventDispatcher(source.drmEventDispatcher.listenerAndHandlers, windowIndex, mediaPeriodId)
        }
        return true
    }

    /**
     * Passes the start and end media times through the source's child time mapping. If neither
     * time changes, the same object is returned; otherwise a copy keeps the type, track and format
     * and carries the new times. Example: a mapping that adds 1000 turns 0..5000 into 1000..6000.
     */
    fun adjustLoadData(mediaLoadData: MediaLoadData): MediaLoadData {
        val source = owner as CompositeMediaSource
        val childId = root
        val startTime = mediaLoadData.mediaStartTimeMs
        val adjustedStart = source.mediaTimeForChild(childId, startTime)
        val endTime = mediaLoadData.mediaEndTimeMs
        val adjustedEnd = source.mediaTimeForChild(childId, endTime)
        if (adjustedStart == startTime && adjustedEnd == endTime) {
            return mediaLoadData
        }
        return MediaLoadData(
            mediaLoadData.dataType,
            mediaLoadData.trackType,
            mediaLoadData.trackFormat,
            adjustedStart,
            adjustedEnd
        )
    }

    /**
     * Removes all four page actions from the pager, notifying after each removal. It then adds
     * back only the actions that apply: forward when the current item is not the last one, and
     * backward when it is not the first one.
     */
    fun updatePageAccessibilityActions() {
        var backwardActionId = android.R.id.accessibilityActionPageLeft
        val viewPager = owner as ViewPager2

        AccessibilityCompat.removeActionWithId(android.R.id.accessibilityActionPageLeft, viewPager)
        AccessibilityCompat.notifyStateChanged(0, viewPager)
        AccessibilityCompat.removeActionWithId(android.R.id.accessibilityActionPageRight, viewPager)
        AccessibilityCompat.notifyStateChanged(0, viewPager)
        AccessibilityCompat.removeActionWithId(android.R.id.accessibilityActionPageUp, viewPager)
        AccessibilityCompat.notifyStateChanged(0, viewPager)
        AccessibilityCompat.removeActionWithId(android.R.id.accessibilityActionPageDown, viewPager)
        AccessibilityCompat.notifyStateChanged(0, viewPager)
        // No actions are added with a null adapter, zero items, or isUserInputEnabled false.
        val adapter = viewPager.adapter ?: return
        val itemCount = adapter.itemCount
        if (itemCount == 0) {
            return
        }
        if (!viewPager.isUserInputEnabled) {
            return
        }
        val orientation = viewPager.orientation
        val backwardCommand = target as IndexedCallback
        val forwardCommand = root as PageForwardCommand
        // Orientation 0 is ViewPager2's horizontal orientation, and layoutDirection 1 is
        // right-to-left.
        if (orientation == 0) {
            // In right-to-left layouts the horizontal page actions are mirrored
            val isRtl = viewPager.layoutDirection == 1
            // Example: in right-to-left layouts forward becomes page-left and backward page-right;
            // in left-to-right layouts forward is page-right and backward keeps its initial
            // page-left.
            val forwardActionId: Int
            if (isRtl) {
                forwardActionId = android.R.id.accessibilityActionPageLeft
            } else {
                forwardActionId = android.R.id.accessibilityActionPageRight
            }
            if (isRtl) {
                backwardActionId = android.R.id.accessibilityActionPageRight
            }
            // Example: with 3 items, index 2 gets no forward action and index 0 gets no backward
            // action; index 1 gets both.
            if (viewPager.currentItem < itemCount - 1) {
                AccessibilityCompat.replaceAction(viewPager, AccessibilityAction(forwardActionId), forwardCommand)
            }
            if (viewPager.currentItem > 0) {
                AccessibilityCompat.replaceAction(viewPager, AccessibilityAction(backwardActionId), backwardCommand)
            }
        } else {
            // The vertical branch uses page-down and page-up with no mirroring by layout
            // direction.
            if (viewPager.currentItem < itemCount - 1) {
                AccessibilityCompat.replaceAction(
                    viewPager,
                    AccessibilityAction(android.R.id.accessibilityActionPageDown),
                    forwardCommand
                )
            }
            if (viewPager.currentItem > 0) {
                AccessibilityCompat.replaceAction(
                    viewPager,
                    AccessibilityAction(android.R.id.accessibilityActionPageUp),
                    backwardCommand
                )
            }
        }
    }

    override fun onLoadCanceled(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (target as MediaEventDispatcher).loadCanceled(loadEventInfo, adjustLoadData(mediaLoadData))
        }
    }

    /**
     * Logs the error message as a warning, then reports the failure to the banner listener in
     * secondary, passing the adapter in owner as the source.
     */
    override fun onInitializeFailed(name: AdError) {
        val TAG = AdColonyMediationAdapter.TAG
        val message = name.message
        Log.w(TAG, message)
        (secondary as MediationBannerListener).onAdFailedToLoad(owner as AdColonyAdapter, name)
    }

    override fun onLoadStarted(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (target as MediaEventDispatcher).loadStarted(loadEventInfo, adjustLoadData(mediaLoadData))
        }
    }

    /**
     * Logs the stored size as widthxheight, then requests a banner for the zone id in target at
     * that size, using the listener held in the adapter's g field.
     */
    override fun onInitializeSuccess() {
        val size = root as AdColonyAdSize
        val width = size.a
        val height = size.b
        val s = "Requesting banner with ad size: ${width}x${height}"
        Log.d(AdColonyMediationAdapter.TAG, s)
        val adapter = owner as AdColonyAdapter
        val listener = adapter.g
        val str = target as String
        AdColony.requestAdView(str, listener, size, null)
    }

    /**
     * Used by both binding factories; the four views are stored in the order root, target,
     * secondary, owner.
     */
    constructor(group: ViewGroup, view: View, view1: View, view2: View, viewType: Int) {
        this.viewType = viewType
        root = group
        target = view
        secondary = view1
        owner = view2
    }

    /**
     * Only values 6 and 9 set any fields; any other value leaves all four null, though viewType
     * still keeps opt.
     */
    constructor(opt: Int) {
        viewType = opt
        when (opt) {
            // Value 6 fills all four fields with new, empty containers.
            6 -> {
                root = SmallArrayMap(0)
                target = SparseArray<Any>()
                secondary = LongSparseMap()
                owner = SmallArrayMap(0)
                return
            }
            // Value 9 sets up the active-reference role with an empty map, a reference queue and a
            // single-thread executor in root, and leaves owner unset. Before returning, it submits
            // a task that receives this instance.
            9 -> {
                val executor: Executor = Executors.newSingleThreadExecutor(WorkerThreadFactory(1))
                target = HashMap<ResourceKey, ResourceReference>()
                secondary = ReferenceQueue<Any?>()
                root = executor

                executor.execute(IndexedRunnable(this, 19))
                return
            }
            else -> { return }
        }
    }

    /**
     * Banner role, viewType 8; the onInitialize callbacks read these four fields.
     */
    constructor(adView: AdColonyAdapter, size: AdColonyAdSize, zoneId: String, mediationBannerListener: MediationBannerListener) {
        viewType = 8
        owner = adView
        root = size
        target = zoneId
        secondary = mediationBannerListener
    }

    /**
     * Pager role, viewType 7. The forward command and the backward callback both receive this
     * instance, and updatePageAccessibilityActions attaches them to the pager.
     */
    constructor(viewPager: ViewPager2) {
        viewType = 7
        owner = viewPager
        root = PageForwardCommand(this)
        target = IndexedCallback(this, 21)
    }

    /**
     * Media role, viewType 2. Both dispatchers start at window 0 with no period, and
     * maybeUpdateEventDispatcher replaces them as events arrive.
     */
    constructor(mediaSource: CompositeMediaSource, childId: Any?) {
        viewType = 2
        owner = mediaSource
        target = MediaEventDispatcher(mediaSource.eventDispatcher.listenerAndHandlers, 0, null)
        secondary = MediaEventDispatcher(mediaSource.drmEventDispatcher.listenerAndHandlers, 0, null)
        root = childId
    }

    /**
     * Database role, viewType 0: an insert adapter in target and two shared statements in
     * secondary and owner.
     */
    constructor(database: WorkDatabase_Impl) {
        viewType = 0
        root = database
        target = EntityInsertAdapter(database, 2)
        secondary = SharedStatement(database, 0)
        owner = SharedStatement(database, 1)
    }

    /**
     * Realtime role, viewType 1; the listener set stored in root is the one passed to the client.
     */
    constructor(
        app: AppInstance,
        installations: InstallationsApi,
        fetchHandler: FetchHandler,
        cacheClient: CacheClient,
        context: Context,
        metadataClient: MetadataClient,
        scheduledExecutor: ScheduledExecutorService
    ) {
        viewType = 1
        val listeners = LinkedHashSet<Any?>()
        root = listeners
        target = RealtimeHttpClient(app, installations, fetchHandler, cacheClient, context, listeners, metadataClient, scheduledExecutor)
        secondary = context
        owner = scheduledExecutor
    }
}
