/*
 * Holds two untyped slots, primary and secondary, and implements many unrelated callback and
 * factory interfaces over them. Which methods can be used depends on the constructor that filled
 * the slots, because each method casts the slots to the types it needs. The areas covered are a
 * ViewPager2 wrapper, a WebVTT parser and time-indexed cue lookup, remapping and posting of
 * media-source load events, a preference query and a transactional insert on a WorkManager
 * database, backup-aware atomic file opening, codec creation, action-mode callbacks, ad-listener
 * forwarding and lazy reflective extractor loading. Calling a method on an instance whose slots
 * hold other types ends in ClassCastException.
 */
package app.core2

import app.core.DeferredActionRunnable
import playback.LoadErrorRunnable
import playback.HandlerHolder

import source.CueProvider
import source.MediaLoadData
import source.LoadEventInfo
import source.MediaSource

import bytes.ArrayUtils
import bytes.ByteSource

import provider.ProviderLookup
import provider.ProviderHolder

import database.DatabaseHandle
import database.QueryStatement

import viewcompat.PlayerImplHolder
import viewcompat.ViewAnimator
import viewcompat.ViewCompatHelper

import util.AtomicFile
import util.HandlerWrapper
import util.Logger
import util.Util

import playlist.CompactChannel
import playlist.LoadStartedRunnable

import parser.ParserException

import decoder.PagerDelegate
import decoder.FrameBufferHolder
import imageutil.ExceptionCatchingStream
import imageutil.ThreadUtil
import pool.BitmapPool

import streaming.FrameBuffer
import streaming.MasterPlaylist
import streaming.MediaPlaylist
import streaming.PlaylistParser
import media.MediaCodecAdapter
import media.ResultHolder
import requests.RequestManagerFactory
import lifecycles.AdManagerHolder
import lifecycles.LifecycleHelper
import lifecycles.RemoveListener
import media.SampleSizeReader
import ui.screens.CallbackDispatcher
import serializers.FrameData
import app.ui.callbacks.MultiTypeDispatcher
import extensions.ExtensionLoader
import extractor.Extractor
import compat.ExtractorCompat
import common.Checks
import common.ColorParser
import common.OutputConsumer
import common.ParsableBytes
import webvtt.WebvttCssParser
import webvtt.WebvttCssStyle
import webvtt.WebvttCueInfo
import webvtt.WebvttCueParser
import webvtt.WebvttHeader
import subtitle.ExtractorFactory
import subtitle.OutputOptions
import format.TextUtil
import cues.CueList
import ads.AdListener
import ads.AdError
import ads.LoadedAd
import preload.AdPreloader
import actionbar.ActionModeHost
import app.ads2.AdController2
import actionbar.OnAnimationEnd
import actionbar.ViewGroupHolder
import actions.ActionModeCallback
import actions.MenuAction
import menu.MenuBuilder
import codec.CodecFactory
import codec.CodecInfoHolder
import threading.ThreadHolder
import text.CueRequest
import text.EventTimeSource
import androidx.viewbinding.ViewBinding
import pager.SubtitleDecoder
import indicator.PagerAttachment
import app.binder.PlayCoreTaskSource
import player.PlayerComponent
import player.PlayerComponentConfig
import analytics.EventReceiver as AnalyticsEventReceiver
import analytics.AnalyticsDelegate

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaCodec
import android.os.Bundle
import android.os.HandlerThread
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase_Impl

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.facebook.shimmer.ShimmerFrameLayout

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Constructor
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlin.reflect.KClass

/**
 * Each interface method below reads primary and secondary as specific types. It only works on an
 * instance whose constructor, or a later field write, stored exactly those types.
 */
class MultiHandler : PagerDelegate, FrameBuffer, ProviderLookup, ViewBinding, EventTimeSource,
    CueProvider, SubtitleDecoder, ActionModeCallback, CodecFactory, PagerAttachment, ExtractorFactory, MaxAdListener,
    PlayCoreTaskSource {

    /**
     * Stores both arguments as given, with appClass in primary and listener in secondary.
     */
    constructor(appClass: Any?, listener: Any?) {
        this.primary = appClass
        this.secondary = listener
    }
    /**
     * The argument order is reversed compared with the two-object constructor: the second argument
     * goes into secondary and the third into primary.
     */
    constructor(swapped: Boolean, secondary: Any?, primary: Any?) {
        this.secondary = secondary
        this.primary = primary
    }
    /**
     * Starts secondary as a false flag. createExtensionExtractor sets it to true after a
     * ClassNotFoundException, so later calls return null without searching for the class again.
     */
    constructor(dispatcher: MultiTypeDispatcher?) {
        this.primary = dispatcher
        this.secondary = AtomicBoolean(false)
    }
    /**
     * Same flag layout as the dispatcher constructor, but used by createExtractor with the
     * ExtensionLoader in primary.
     */
    constructor(loader: ExtensionLoader?) {
        this.primary = loader
        this.secondary = AtomicBoolean(false)
    }
    /**
     * primary receives whatever ArrayUtils.copyOf returns for source, and secondary keeps the
     * given int array.
     */
    constructor(source: ByteSource?, values: IntArray?) {
        this.primary = ArrayUtils.copyOf(source)
        this.secondary = values
    }
    @JvmField
    var primary: Any? = null
    /**
     * Second slot. Many methods cast it to a non-null type, so a null here makes those methods
     * throw.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Typed view of secondary. Assigning it replaces whatever secondary held, including a flag, an
     * array or a map.
     */
    var pager: ViewPager2?
        get() = secondary as ViewPager2?
        set(value) { secondary = value }
    /**
     * Leaves both slots null. Any method that casts a slot to a non-null type throws until the
     * fields are assigned.
     */
    constructor() {}

    /**
     * The binding root is whatever primary holds, cast to ShimmerFrameLayout.
     */
    override fun getRoot(): View {
        return this.primary as ShimmerFrameLayout
    }

    /**
     * Event times live in a LongArray in secondary. getEventTime, getNextEventTimeIndex and
     * getCues index the same array, with getCues pairing it with a same-length cue array in
     * primary.
     */
    override fun getEventTimeCount(): Int {
        return (this.secondary as LongArray).size
    }

    /**
     * Sets up getCachedProvider: primary is the factory that computes a provider per class, and
     * secondary is the concurrent cache keyed by Java class.
     */
    constructor(compute: (KClass<*>) -> FrameData?) {
        this.primary = compute
        this.secondary = ConcurrentHashMap<Class<*>, ProviderHolder>()
    }

    /**
     * Returns 0 when the pager has no adapter, instead of failing.
     */
    override fun getCount(): Int {
        val adapter = (this.secondary as ViewPager2).adapter
        return adapter?.itemCount ?: 0
    }

    /**
     * Wraps the parser produced by the FrameBuffer in primary, passing along the list in
     * secondary, which may be null.
     */
    override fun createPlaylistParser(): ResultHolder {
        return ScheduleCallback(
            6,
            (this.primary as FrameBuffer).createPlaylistParser(),
            this.secondary as List<*>?
        )
    }

    /**
     * Type 24 prepares the WebVTT parser state used by parse: a reusable byte reader in primary
     * and a CSS parser in secondary. Any other type makes both slots fresh AtomicIntegers.
     */
    constructor(type: Int, unused: Boolean) {
        when (type) {
            24 -> {
                this.primary = ParsableBytes()
                this.secondary = WebvttCssParser()
            }
            else -> {
                this.primary = AtomicInteger()
                this.secondary = AtomicInteger()
            }
        }
    }

    /**
     * Reads one long from the Preference table. It returns null when no row matches or the column
     * is SQL NULL. A null key is bound as NULL, and in SQL `key`=NULL never matches, so a null key
     * always yields null.
     */
    fun queryLongPreference(key: String?): Long? {
        val noValue: Long? = null
        val acquire: QueryStatement =
            QueryStatement.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        if (key == null) acquire.bindNull(1) else acquire.bindString(1, key)
        val database: DatabaseHandle = this.primary as WorkDatabase_Impl
        // Rejects calls on the main thread before any query runs.
        database.assertNotMainThread()
        val query: Cursor = database.query(acquire, null)
        // The finally block closes the cursor and releases the statement even if moveToFirst or
        // getLong throws.
        return try {
            if (query.moveToFirst() && !query.isNull(0)) {
                query.getLong(0)
            } else {
                noValue
            }
        } finally {
            query.close()
            acquire.release()
        }
    }

    /**
     * Returns one RequestManager per lifecycle, cached in the HashMap in primary, so repeated
     * calls with the same lifecycle reuse one manager. A new manager is created only on a cache
     * miss, and only then are context and imageLoader required to be non-null.
     */
    fun getRequestManager(
        context: Context?,
        imageLoader: com.bumptech.glide.Glide?,
        lifecycle: androidx.lifecycle.Lifecycle?,
        childFragmentManager: FragmentManager?,
        isParentVisible: Boolean
    ): com.bumptech.glide.RequestManager {
        ThreadUtil.assertMainThread()
        ThreadUtil.assertMainThread()
        // A null lifecycle is a valid HashMap key, so all null-lifecycle callers share one
        // manager.
        val map = this.primary as HashMap<Any?, com.bumptech.glide.RequestManager?>
        var requestManager = map[lifecycle]
        if (requestManager == null) {
            val lifecycleHelper = LifecycleHelper(lifecycle)
            val treeNode = RequestManagerFactory(this, childFragmentManager)
            requestManager = com.bumptech.glide.RequestManager(
                imageLoader!!,
                lifecycleHelper,
                treeNode,
                context!!
            )
            map[lifecycle] = requestManager
            // The RemoveListener gets this object and the lifecycle, so it can reach the map in
            // primary when the lifecycle reports an event.
            lifecycleHelper.addListener(RemoveListener(this, lifecycle))
            // Only a newly created manager is started here. A cached manager is returned in
            // whatever state it is already in.
            if (isParentVisible) {
                requestManager.onStart()
            }
        }

        return requestManager
    }

    /**
     * Runs the inserter in secondary inside one transaction. setTransactionSuccessful is reached
     * only if insert returns normally, so a throwing insert makes endTransaction roll back rather
     * than commit.
     */
    fun insertInTransaction(asset: BannerConfig?) {
        val database: DatabaseHandle = this.primary as WorkDatabase_Impl
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            (this.secondary as EntityInserter).insert(asset)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Translates a child source's event coordinates into the combined source's coordinates. The
     * window index is shifted by channel.firstWindowIndex; for example, window 1 with
     * firstWindowIndex 3 becomes 4. A period id is kept only if some id in the channel has the
     * same sequenceNumber, and its periodUid is then paired with the channel uid. A null period id
     * passes through as null, while a non-null id with no match returns null, which the event
     * callbacks treat as "drop the event".
     */
    fun mapEventParameters(windowIndex: Int, mediaPeriodId: MediaSource?): Pair<Int, MediaSource?>? {
        val channel = this.primary as CompactChannel
        var mappedPeriodId: MediaSource? = null
        if (mediaPeriodId != null) {
            for (i in 0 until channel.mediaPeriodIds.size) {
                if ((channel.mediaPeriodIds[i] as MediaSource).sequenceNumber == mediaPeriodId.sequenceNumber) {
                    mappedPeriodId = mediaPeriodId.withPeriodUid(Pair.create(channel.uid, mediaPeriodId.periodUid))
                    break
                }
            }
            if (mappedPeriodId == null) {
                return null
            }
        }
        return Pair.create(windowIndex + channel.firstWindowIndex, mappedPeriodId)
    }

    /**
     * Routes an analytics event to one of two receivers. Messages without a "name" string are
     * ignored after logging, and a missing "params" bundle is replaced by an empty one.
     */
    fun onAnalyticsMessage(id: Int, bundle: Bundle) {
        val message = "Analytics listener received message. ID: $id, Extras: $bundle"
        // Level 2 is Log.VERBOSE, so the message is logged only when verbose logging is enabled
        // for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        bundle.getString("name")?.let { str ->
            val params = bundle.getBundle("params") ?: Bundle()
            // Params whose "_o" origin equals "clx" go to the receiver in primary, and all other
            // events go to secondary. A null receiver drops the event.
            val receiver: AnalyticsEventReceiver? = if ("clx" == params.getString("_o")) {
                this.primary as SessionLifecycleClient?
            } else {
                this.secondary as AnalyticsDelegate?
            }
            receiver?.onEvent(params, str)
        }
    }

    /**
     * Before opening, a leftover base file is handled by backup state. If there is no backup, the
     * base is renamed to the backup, with only a warning if the rename fails. If a backup already
     * exists, the backup is kept and the base is deleted. Opening that fails with
     * FileNotFoundException creates the parent directories and tries once more. Every failure
     * reaches the caller as an IOException.
     */
    @Throws(IOException::class)
    fun openAtomicFile(): AtomicFile {
        val baseFile = this.primary as File
        if (baseFile.exists()) {
            val backupFile = this.secondary as File
            if (!backupFile.exists()) {
                if (!baseFile.renameTo(backupFile)) {
                    Logger.warn(
                        "AtomicFile",
                        "Couldn't rename file " + baseFile.toString() + " to backup file " + backupFile.toString()
                    )
                }
            } else {
                baseFile.delete()
            }
        }
        return try {
            AtomicFile(baseFile, 0)
        } catch (unused: FileNotFoundException) {
            val parentFile: File? = baseFile.parentFile
            // A file with no parent directory, or a mkdirs call that returns false, ends here
            // without a second open attempt.
            if (parentFile == null || !parentFile.mkdirs()) {
                throw IOException("Couldn't create $baseFile", unused)
            }
            try {
                AtomicFile(baseFile, 0)
            } catch (e: FileNotFoundException) {
                throw IOException("Couldn't create $baseFile", e)
            }
        }
    }

    /**
     * The wrapper is stored in primary so removePageChangeCallback can unregister the same
     * instance later. A null listener throws at the !! before anything is registered.
     */
    override fun addPageChangeCallback(listener: SampleSizeReader?) {
        val callback = CallbackDispatcher(listener!!, 5)
        this.primary = callback
        val viewPager2 = this.secondary as ViewPager2
        viewPager2.registerOnPageChangeCallback(callback)
    }

    /**
     * Looks the provider up by the class's Java object type, so a primitive KClass and its boxed
     * form share one entry. On a miss the factory may run on several threads at once, but
     * putIfAbsent keeps only the first stored holder and every caller returns that one.
     */
    override fun getCachedProvider(kClass: KClass<*>): FrameData? {
        val cache = this.secondary as ConcurrentHashMap<Class<*>, Any>
        val streamId: Class<*> = kClass.javaObjectType
        var providerHolder: Any? = cache[streamId]
        if (providerHolder == null) {
            providerHolder = ProviderHolder((this.primary as (KClass<*>) -> FrameData?).invoke(kClass))
            val existing = cache.putIfAbsent(streamId, providerHolder)
            if (existing != null) {
                providerHolder = existing
            }
        }
        return (providerHolder as ProviderHolder).provider
    }

    /**
     * If the stream captured an exception during decoding, the partly decoded bitmap goes back to
     * the pool before the exception is rethrown. Without an exception the method does nothing.
     */
    override fun onDecodeComplete(bitmap: Bitmap?, pool: BitmapPool) {
        val exception = (this.secondary as ExceptionCatchingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    /**
     * Floor search over the sorted event times finds the latest event at or before timeUs. Its cue
     * in the parallel array in primary is returned as a one-element list. A result of -1, meaning
     * timeUs is before every event, or the TIMED_OUT marker yields an empty list.
     */
    override fun getCues(timeUs: Long): List<*> {
        val index = Util.binarySearchFloor(this.secondary as LongArray, timeUs, false)
        if (index != -1) {
            val cue = (this.primary as Array<CueRequest>)[index]
            if (cue !== CueRequest.TIMED_OUT) {
                return Collections.singletonList(cue)
            }
        }
        return Collections.emptyList<CueRequest>()
    }

    /**
     * Both argument checks run before the array read, so a bad index fails in checkArgument rather
     * than with an array index error.
     */
    override fun getEventTime(index: Int): Long {
        Logger.checkArgument(index >= 0)
        Logger.checkArgument(index < (this.secondary as LongArray).size)
        return (this.secondary as LongArray)[index]
    }

    /**
     * A ceiling search that lands at the array length means no event at or after timeUs, and that
     * is reported as -1. For example, times [0, 500] and timeUs 600 give 2, so the result is -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val index = Util.binarySearchCeil(this.secondary as LongArray, timeUs, false)
        return if (index < (this.secondary as LongArray).size) index else -1
    }

    /**
     * Each load callback remaps the event through mapEventParameters and, when it maps, posts a
     * runnable to the handler held in secondary, so listeners run on that handler's thread rather
     * than the caller's. Events for periods the channel does not know are dropped silently.
     */
    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaSource?, mediaLoadData: MediaLoadData?) {
        this.mapEventParameters(windowIndex, mediaPeriodId)?.let { pair ->
            ((this.secondary as HandlerHolder).handler as HandlerWrapper).post(DeferredActionRunnable(8, this, pair, mediaLoadData))
        }
    }

    /**
     * Same remap-and-post path as onDownstreamFormatChanged. The runnable also carries the load
     * event info, with 1 as its final argument.
     */
    override fun onLoadCanceled(i: Int, mediaPeriodId: MediaSource?, loadEventInfo: LoadEventInfo?, mediaLoadData: MediaLoadData?) {
        this.mapEventParameters(i, mediaPeriodId)?.let { pair ->
            ((this.secondary as HandlerHolder).handler as HandlerWrapper).post(LoadStartedRunnable(this, pair, loadEventInfo, mediaLoadData, 1))
        }
    }

    /**
     * Same as onLoadCanceled, except the runnable gets 2 as its final argument.
     */
    override fun onLoadCompleted(i: Int, mediaPeriodId: MediaSource?, loadEventInfo: LoadEventInfo?, mediaLoadData: MediaLoadData?) {
        this.mapEventParameters(i, mediaPeriodId)?.let { pair ->
            ((this.secondary as HandlerHolder).handler as HandlerWrapper).post(LoadStartedRunnable(this, pair, loadEventInfo, mediaLoadData, 2))
        }
    }

    /**
     * The error runnable also receives the IOException and the boolean flag, so both reach the
     * listeners on the handler thread.
     */
    override fun onLoadError(i: Int, mediaPeriodId: MediaSource?, loadEventInfo: LoadEventInfo?, mediaLoadData: MediaLoadData?, iOException: IOException?, z: Boolean) {
        this.mapEventParameters(i, mediaPeriodId)?.let { pair ->
            ((this.secondary as HandlerHolder).handler as HandlerWrapper).post(LoadErrorRunnable(this, pair, loadEventInfo, mediaLoadData, iOException, z, 2))
        }
    }

    /**
     * Same as onLoadCanceled, except the runnable gets 0 as its final argument.
     */
    override fun onLoadStarted(i: Int, mediaPeriodId: MediaSource?, loadEventInfo: LoadEventInfo?, mediaLoadData: MediaLoadData?) {
        this.mapEventParameters(i, mediaPeriodId)?.let { pair ->
            ((this.secondary as HandlerHolder).handler as HandlerWrapper).post(LoadStartedRunnable(this, pair, loadEventInfo, mediaLoadData, 0))
        }
    }

    /**
     * Parses a WebVTT document from data[offset, offset+length) and hands all cues to output in
     * one CueList once the input runs out. STYLE blocks must come before the first cue, NOTE
     * blocks are skipped, and each style parsed so far is passed to every later cue parse. Bad
     * header data or a late style block throws IllegalArgumentException.
     */
    override fun parse(data: ByteArray, offset: Int, length: Int, outputOptions: OutputOptions?, output: OutputConsumer?) {
        val input = this.primary as ParsableBytes
        // The limit is set to offset + length so reads stop at the end of the slice. For example,
        // offset 10 and length 100 expose bytes 10 to 109.
        input.reset(data, offset + length)
        input.setPosition(offset)
        val styles = ArrayList<WebvttCssStyle>()
        try {
            // Header problems surface as IllegalArgumentException, not ParserException.
            WebvttHeader.validate(input)
        } catch (e: ParserException) {
            throw IllegalArgumentException(e)
        }
        // Skip the rest of the header block.
        while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {
        }
        // Cues accumulate across all blocks and are emitted only at end of input.
        val cues = ArrayList<WebvttCueInfo>()
        while (true) {
            // Block types: 0 = end of input, 1 = comment, 2 = style block, 3 = cue.
            var blockStart = 0
            var blockType = -1
            // Every branch assigns a type, so one line is read per block. Any line that is not
            // end-of-input, exactly "STYLE" or starting with "NOTE" is treated as the start of a
            // cue.
            while (blockType == -1) {
                blockStart = input.position
                val line = input.readLine(StandardCharsets.UTF_8)
                blockType = if (line == null) {
                    0
                } else if ("STYLE" == line) {
                    2
                } else if (line.startsWith("NOTE")) {
                    1
                } else {
                    3
                }
            }
            // Rewinds to the block's first line so each handler below reads the block from its
            // start.
            input.setPosition(blockStart)
            if (blockType == 0) {
                TextUtil.outputCues(CueList(1, cues), outputOptions, output)
                return
            }
            if (blockType == 1) {
                // A comment block runs until the next empty line or end of input.
                while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {
                }
                continue
            }
            if (blockType == 2) {
                // Styles must be known before any cue is parsed, so a style block that follows a
                // cue is rejected.
                if (!cues.isEmpty()) {
                    throw IllegalArgumentException("A style block was found after the first cue.")
                }
                // Consumes the "STYLE" line itself so the style body starts on the next line.
                input.readLine(StandardCharsets.UTF_8)
                val cssParser = this.secondary as WebvttCssParser
                val tokenBuilder = cssParser.stringBuilder
                // The token builder is shared by every parseNextToken call below, so it is cleared
                // before this block.
                tokenBuilder.setLength(0)
                val styleStart = input.position
                while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {
                }
                val styleData = input.data
                // The end includes the blank line that closed the block, so the style buffer
                // covers [styleStart, styleEnd) of the same byte array without copying it.
                val styleEnd = input.position
                val styleInput = cssParser.styleBuffer
                styleInput.reset(styleData, styleEnd)
                styleInput.setPosition(styleStart)
                val parsedStyles = ArrayList<WebvttCssStyle>()
                // Parses rules one at a time. The first rule that lacks a valid "::cue" selector
                // or an opening "{" ends style parsing, and any text after it in the block is
                // ignored.
                while (true) {
                    WebvttCssParser.skipWhitespaceAndComments(styleInput)
                    var selector: String? = null
                    // A rule must begin with "::cue". With fewer than 5 bytes left, the selector
                    // stays null and the loop stops.
                    if (styleInput.bytesLeft() >= 5 && "::cue" == styleInput.readString(5, StandardCharsets.UTF_8)) {
                        val selectorStart = styleInput.position
                        val token = WebvttCssParser.parseNextToken(styleInput, tokenBuilder)
                        if (token != null) {
                            // "::cue {" targets every cue, which is shown by the empty selector.
                            // The position is rewound so the check below reads the "{" again.
                            if ("{" == token) {
                                styleInput.setPosition(selectorStart)
                                selector = ""
                            } else {
                                // For "::cue(#id.cls)" the scan stops just past ')', and position
                                // - 1 excludes it, so the selector read is "#id.cls". The reader
                                // is left before ')', which the next token must then be.
                                if ("(" == token) {
                                    var position = styleInput.position
                                    val limit = styleInput.limit()
                                    var closed = false
                                    while (position < limit && !closed) {
                                        closed = styleInput.data[position].toInt().toChar() == ')'
                                        position++
                                    }
                                    selector = styleInput.readString(position - 1 - styleInput.position, StandardCharsets.UTF_8)
                                        .trim { it <= ' ' }
                                }
                                if (")" != WebvttCssParser.parseNextToken(styleInput, tokenBuilder)) {
                                    selector = null
                                }
                            }
                        }
                    }
                    // A missing selector or missing "{" ends all rule parsing for this block.
                    if (selector == null || "{" != WebvttCssParser.parseNextToken(styleInput, tokenBuilder)) {
                        break
                    }
                    // Each rule starts from empty targets and -1 values, so properties not named
                    // in the block keep those defaults.
                    val style = WebvttCssStyle()
                    style.targetId = ""
                    style.targetTag = ""
                    style.targetClasses = Collections.emptySet<String>()
                    style.targetVoice = ""
                    style.fontFamily = null
                    style.hasFontColor = false
                    style.hasBackgroundColor = false
                    style.lineThrough = -1
                    style.underline = -1
                    style.bold = -1
                    style.italic = -1
                    style.fontSizeUnit = -1
                    style.rubyPosition = -1
                    style.combineUpright = false
                    // The empty selector keeps the empty targets, so the style applies to all
                    // cues.
                    if ("" != selector) {
                        var target: String = selector
                        // The bracketed part from '[' to the end is matched for the voice, and the
                        // part before it is parsed as tag, id and classes.
                        val voiceStart = target.indexOf('[')
                        if (voiceStart != -1) {
                            val matcher = WebvttCssParser.voicePattern.matcher(target.substring(voiceStart))
                            if (matcher.matches()) {
                                style.targetVoice = matcher.group(1)!!
                            }
                            target = target.substring(0, voiceStart)
                        }
                        // For "c.yellow.bg" the tag is "c" and the classes are {yellow, bg}. For
                        // "#intro" the tag is "" and the id is "intro".
                        val parts = target.split(".").toTypedArray()
                        val tagAndId = parts[0]
                        val idStart = tagAndId.indexOf('#')
                        if (idStart != -1) {
                            style.targetTag = tagAndId.substring(0, idStart)
                            style.targetId = tagAndId.substring(idStart + 1)
                        } else {
                            style.targetTag = tagAndId
                        }
                        if (parts.size > 1) {
                            val end = parts.size
                            Checks.checkArgument(end <= parts.size)
                            val classes = Arrays.copyOfRange(parts, 1, end)
                            style.targetClasses = HashSet(Arrays.asList(*classes))
                        }
                    }
                    var token: String? = null
                    var blockEnded = false
                    // Reads declarations until "}" or the end of the buffer.
                    while (!blockEnded) {
                        val propertyStart = styleInput.position
                        token = WebvttCssParser.parseNextToken(styleInput, tokenBuilder)
                        blockEnded = token == null || "}" == token
                        if (!blockEnded) {
                            // The token was read only to look for "}", so the position is rewound
                            // and the property is re-read as an identifier.
                            styleInput.setPosition(propertyStart)
                            WebvttCssParser.skipWhitespaceAndComments(styleInput)
                            val property = WebvttCssParser.parseIdentifier(styleInput, tokenBuilder)
                            // Only a non-empty identifier followed by ":" starts a declaration;
                            // otherwise the loop moves on to the next token.
                            if ("" != property && ":" == WebvttCssParser.parseNextToken(styleInput, tokenBuilder)) {
                                WebvttCssParser.skipWhitespaceAndComments(styleInput)
                                val valueBuilder = StringBuilder()
                                var value: String?
                                var valueEnded = false
                                // Joins tokens until ";" or "}", rewinding so the terminator is
                                // read afterwards. If the input ends first, the value is null and
                                // the declaration is ignored.
                                while (true) {
                                    if (valueEnded) {
                                        value = valueBuilder.toString()
                                        break
                                    }
                                    val valuePosition = styleInput.position
                                    val part = WebvttCssParser.parseNextToken(styleInput, tokenBuilder)
                                    if (part == null) {
                                        value = null
                                        break
                                    }
                                    if ("}" != part && ";" != part) {
                                        valueBuilder.append(part)
                                    } else {
                                        styleInput.setPosition(valuePosition)
                                        valueEnded = true
                                    }
                                }
                                // An empty value is skipped. ";" is consumed. "}" is left in place
                                // for the declaration loop to end the rule. Any other terminator
                                // drops the declaration.
                                if (value != null && "" != value) {
                                    val terminatorStart = styleInput.position
                                    val terminator = WebvttCssParser.parseNextToken(styleInput, tokenBuilder)
                                    var terminated = true
                                    if (";" != terminator) {
                                        if ("}" == terminator) {
                                            styleInput.setPosition(terminatorStart)
                                        } else {
                                            terminated = false
                                        }
                                    }
                                    if (terminated) {
                                        if ("color" == property) {
                                            style.fontColor = ColorParser.parse(value, true)
                                            style.hasFontColor = true
                                        } else if ("background-color" == property) {
                                            style.backgroundColor = ColorParser.parse(value, true)
                                            style.hasBackgroundColor = true
                                        } else if ("ruby-position" == property) {
                                            if ("over" == value) {
                                                style.rubyPosition = 1
                                            } else if ("under" == value) {
                                                style.rubyPosition = 2
                                            }
                                        } else if ("text-combine-upright" == property) {
                                            // True for "all" or any value starting with "digits".
                                            // Any other value resets it to false.
                                            style.combineUpright = "all" == value || value.startsWith("digits")
                                        } else if ("text-decoration" == property) {
                                            if ("underline" == value) {
                                                style.underline = 1
                                            }
                                        } else if ("font-family" == property) {
                                            style.fontFamily = TextUtil.normalize(value)
                                        } else if ("font-weight" == property) {
                                            if ("bold" == value) {
                                                style.bold = 1
                                            }
                                        } else if ("font-style" == property) {
                                            if ("italic" == value) {
                                                style.italic = 1
                                            }
                                        } else if ("font-size" == property) {
                                            // A value that fails the pattern only logs a warning
                                            // and leaves the size unset.
                                            val matcher = WebvttCssParser.fontSizePattern.matcher(TextUtil.normalize(value))
                                            if (!matcher.matches()) {
                                                Checks.warn("WebvttCssParser", "Invalid font-size: '$value'.")
                                            } else {
                                                // Group 2 "%" gives unit 3, "em" gives 2 and "px"
                                                // gives 1, and any other unit throws. If group 1 is
                                                // "1.5" and group 2 is "em", the unit is 2 and the
                                                // size is 1.5.
                                                style.fontSizeUnit = when (matcher.group(2)!!) {
                                                    "%" -> 3
                                                    "em" -> 2
                                                    "px" -> 1
                                                    else -> throw IllegalStateException()
                                                }
                                                style.fontSize = matcher.group(1)!!.toFloat()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A rule counts only if its block was closed by "}". A rule cut off by the end
                    // of the buffer is discarded.
                    if ("}" == token) {
                        parsedStyles.add(style)
                    }
                }
                // Styles are added only after the whole block is parsed, so every cue sees the
                // full set.
                styles.addAll(parsedStyles)
                continue
            }
            // A cue begins either with its timing line or with an identifier line followed by the
            // timing line.
            val line = input.readLine(StandardCharsets.UTF_8)
            val cue: WebvttCueInfo?
            if (line == null) {
                cue = null
            } else {
                val headerPattern = WebvttCueParser.cueHeaderPattern
                val matcher = headerPattern.matcher(line)
                if (matcher.matches()) {
                    cue = WebvttCueParser.parseCue(null, matcher, input, styles)
                } else {
                    // The first line may be a cue identifier followed by the timing line.
                    val nextLine = input.readLine(StandardCharsets.UTF_8)
                    if (nextLine != null) {
                        val nextMatcher = headerPattern.matcher(nextLine)
                        cue = if (nextMatcher.matches()) {
                            WebvttCueParser.parseCue(line.trim { it <= ' ' }, nextMatcher, input, styles)
                        } else {
                            null
                        }
                    } else {
                        cue = null
                    }
                }
            }
            // Blocks that yield no cue are dropped without error.
            if (cue != null) {
                cues.add(cue)
            }
        }
    }

    /**
     * Builds the parser from the two playlists and wraps it the same way as the no-argument
     * overload, with the list in secondary.
     */
    override fun createPlaylistParser(playlist: MasterPlaylist?, mediaPlaylist: MediaPlaylist?): ResultHolder {
        val parser = PlaylistParser(playlist, mediaPlaylist)
        val keys = this.secondary as List<*>?
        return ScheduleCallback(6, parser, keys)
    }

    /**
     * Sets the limit back to the full buffer length. Holding the holder's lock keeps this change
     * from interleaving with other code that locks on the same holder.
     */
    override fun resetPosition() {
        val frameBufferHolder = this.primary as FrameBufferHolder
        synchronized(frameBufferHolder) {
            frameBufferHolder.limit = frameBufferHolder.buffer.size
        }
    }

    override fun setCurrentPage(file: Int) {
        val viewPager2 = this.secondary as ViewPager2
        viewPager2.isFakeDragging
        viewPager2.setCurrentItem(file)
    }

    /**
     * True only when both a pager and an adapter exist and the adapter has zero items. With no
     * pager or no adapter, both this method and hasItems return false.
     */
    override fun isEmpty(): Boolean {
        val viewPager2 = this.secondary as ViewPager2?
        var empty = false
        if (viewPager2 != null) {
            val adapter = viewPager2.adapter
            if (adapter != null && adapter.itemCount == 0) {
                empty = true
            }
        }
        return empty
    }

    override fun hasItems(): Boolean {
        val adapter = (this.secondary as ViewPager2).adapter
        return (adapter?.itemCount ?: 0) > 0
    }

    override fun getCurrentPage(): Int {
        return (this.secondary as ViewPager2).currentItem
    }

    /**
     * Unregisters the wrapper that addPageChangeCallback stored in primary. Does nothing if none
     * was stored.
     */
    override fun removePageChangeCallback() {
        val callback = this.primary as CallbackDispatcher?
        if (callback != null) {
            (this.secondary as ViewPager2).unregisterOnPageChangeCallback(callback)
        }
    }

    override fun onMenuOpened(mode: MenuAction?, menu: MenuBuilder?): Boolean {
        return (this.primary as ActionModeCallback).onMenuOpened(mode, menu)
    }

    override fun onMenuItemClick(mode: MenuAction?, item: MenuItem?): Boolean {
        return (this.primary as ActionModeCallback).onMenuItemClick(mode, item)
    }

    /**
     * Requests insets on the content root before the wrapped callback prepares the panel.
     */
    override fun onPreparePanel(menu: MenuAction?, menu2: MenuBuilder?): Boolean {
        PlayerImplHolder.requestInsets((this.secondary as ViewGroupHolder).contentRoot)
        return (this.primary as ActionModeCallback).onPreparePanel(menu, menu2)
    }

    /**
     * The wrapped callback finishes first, then any pending popup show is cancelled and a running
     * fade is replaced by a fade to alpha 0. The host is notified with the old action mode before
     * the field is cleared, so it receives the mode that actually finished. Insets and state are
     * refreshed last.
     */
    override fun finishActionMode(mode: MenuAction?) {
        (this.primary as ActionModeCallback).finishActionMode(mode)
        val holder: ViewGroupHolder = this.secondary as ViewGroupHolder
        if (holder.actionModePopup != null) {
            holder.window.decorView.removeCallbacks(holder.showActionModePopup)
        }
        if (holder.actionModeView != null) {
            holder.fadeAnimator?.cancel()
            val alpha: ViewAnimator = ViewCompatHelper.animate(holder.actionModeView)
            alpha.alpha(0.0f)
            holder.fadeAnimator = alpha
            alpha.setListener(OnAnimationEnd(this, 2))
        }
        (holder.callbackHost as ActionModeHost).onSupportActionModeFinished(holder.actionMode)
        holder.actionMode = null
        PlayerImplHolder.requestInsets(holder.contentRoot)
        holder.updateState()
    }

    /**
     * Creates the codec by name, wraps it with the two handler threads from the holders in primary
     * and secondary, and then configures it. On any failure, only the object that exists is
     * released, the adapter if it was built and otherwise the raw codec, and the exception is
     * rethrown.
     */
    @Throws(IOException::class)
    override fun createCodec(configuration: CodecInfoHolder): MediaCodecAdapter {
        val str = configuration.codecInfo.name
        var mediaCodecAdapter: MediaCodecAdapter? =
            null
        var createByCodecName: MediaCodec? = null
        try {
            Logger.beginSection("createCodec:$str")
            createByCodecName = MediaCodec.createByCodecName(str)
            mediaCodecAdapter = MediaCodecAdapter(
                createByCodecName,
                (this.primary as ThreadHolder).get() as HandlerThread?,
                (this.secondary as ThreadHolder).get() as HandlerThread?
            )
            Logger.endSection()
            MediaCodecAdapter.configure(mediaCodecAdapter, configuration.format, configuration.surface, configuration.crypto)
            return mediaCodecAdapter
        } catch (e: Exception) {
            if (mediaCodecAdapter == null) {
                createByCodecName?.release()
            } else {
                mediaCodecAdapter.release()
            }
            throw e
        }
    }

    /**
     * Each ad callback forwards to the AdListener in primary, and a null listener just ignores it.
     * A click also sets the shared preloader's loadedFlag whether or not a listener exists.
     */
    override fun onAdClicked(p0: MaxAd) {
        val listener = this.primary as AdListener?
        listener?.onAdClicked()
        AdPreloader.getInstance().loadedFlag = true
    }

    /**
     * Only the error message is passed on, inside an AdError.
     */
    override fun onAdDisplayFailed(p0: MaxAd, error: MaxError) {
        val listener = this.primary as AdListener?
        listener?.onAdDisplayFailed(AdError(error.message))
    }

    override fun onAdHidden(p0: MaxAd) {
        val listener: AdListener? = this.primary as AdListener?
        listener?.onAdHidden()
    }

    override fun onAdLoadFailed(p0: String, error: MaxError) {
        val listener = this.primary as AdListener?
        listener?.onAdLoadFailed(AdError(error.message))
    }

    override fun onAdDisplayed(p0: MaxAd) {
        val listener: AdListener? = this.primary as AdListener?
        listener?.onAdDisplayed()
    }

    /**
     * The loaded ad is wrapped together with the app-open ad object held in secondary.
     */
    override fun onAdLoaded(p0: MaxAd) {
        val listener: AdListener? = this.primary as AdListener?
        listener?.onAdLoaded(LoadedAd(this.secondary as MaxAppOpenAd?, null))
    }

    /**
     * The context comes from the target of the AdController2 in primary, and the config comes from
     * the task source in secondary.
     */
    override fun createPlayerComponent(): PlayerComponent {
        val context: Context? = ((this.primary as AdController2).target as AdManagerHolder).context
        val config = (this.secondary as PlayCoreTaskSource).createPlayerComponent()
        return PlayerComponent(context, config as PlayerComponentConfig?)
    }

    /**
     * Looks up the extension constructor while holding the flag in secondary as a lock, so only
     * one thread searches at a time. A ClassNotFoundException sets the flag, and every later call
     * returns null at once. Any other lookup failure becomes a RuntimeException. The constructor
     * is invoked outside the lock, and failures there become IllegalStateException.
     */
    fun createExtractor(vararg args: Any?): Extractor? {
        val constructor: Constructor<*>? = synchronized(this.secondary as AtomicBoolean) {
            if ((this.secondary as AtomicBoolean).get()) {
                null
            } else {
                try {
                    (this.primary as ExtensionLoader).load()
                } catch (unused: ClassNotFoundException) {
                    (this.secondary as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        if (constructor == null) {
            return null
        }
        return try {
            constructor.newInstance(*args) as Extractor
        } catch (e2: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e2)
        }
    }

    /**
     * Follows the same lock, flag and error-wrapping rules as createExtractor, but gets the
     * constructor from the MultiTypeDispatcher in primary and casts the result to ExtractorCompat.
     */
    fun createExtensionExtractor(vararg args: Any?): ExtractorCompat? {
        val constructor: Constructor<*>? = synchronized(this.secondary as AtomicBoolean) {
            if ((this.secondary as AtomicBoolean).get()) {
                null
            } else {
                try {
                    (this.primary as MultiTypeDispatcher).findExtractorConstructor()
                } catch (unused: ClassNotFoundException) {
                    (this.secondary as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        if (constructor == null) {
            return null
        }
        return try {
            constructor.newInstance(*args) as ExtractorCompat
        } catch (e2: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e2)
        }
    }
}
