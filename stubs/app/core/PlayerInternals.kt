// Stand-ins for ExoPlayerImpl's internals (media3 not served; the app's player is the ExoPlayer stand-in): the state
// the merged DispatchRunnable updates, its analytics collector and listener list, and the events sent to them.
package app.core

import android.view.Surface
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import common.Timeline

class PeriodId(@JvmField val periodUid: Any?, @JvmField val adGroupIndex: Int = -1) {
    fun isAd() = adGroupIndex != -1
}

class PlaybackInfo(@JvmField val timeline: Timeline, @JvmField val periodId: PeriodId) {
    @JvmField var discontinuityStartPositionUs = 0L
    @JvmField var positionUs = 0L
}

class PlaylistTimeline(@JvmField val timelines: Array<Timeline>) : Timeline() {
    override fun isEmpty() = timelines.isEmpty()
}

class PlaybackInfoHolder {
    @JvmField var timeline: Timeline? = null
}

class MessageException(cause: Throwable?) : Exception(cause)

class PlayerMessage(@JvmField val messageTarget: Target, @JvmField val type: Int, @JvmField val payload: Any?) {
    @JvmField var isProcessed = false
    @JvmField var isCanceled = false
    fun markAsProcessed(processed: Boolean) { isProcessed = processed }

    fun interface Target {
        @Throws(MessageException::class) fun handleMessage(type: Int, payload: Any?)
    }
}

/** Analytics events sent with their time and id. */
class AnalyticsCollector {
    @JvmField val periodQueueTracker = PeriodQueueTracker()
    @JvmField val sent = mutableListOf<Any?>()

    /**
     * Returns the id itself; media3 builds an EventTime with clock time, timeline, window index
     * and positions.
     */
    fun generateEventTime(periodId: Any?): Any? = periodId
    fun generateReadingPeriodEventTime(): Any? = generateEventTime(periodQueueTracker.readingPeriod)
    fun sendEvent(eventTime: Any?, eventId: Int, event: Any?) { sent.add(event) }

    class PeriodQueueTracker {
        @JvmField var readingPeriod: Any? = null
    }
}

/** Player events sent by id. */
class ListenerList {
    @JvmField val sent = mutableListOf<Any?>()
    fun sendEvent(eventId: Int, event: Any?) { sent.add(event) }
}

class ExoPlayerImpl(@JvmField var playbackInfo: PlaybackInfo) {
    @JvmField var pendingOperationAcks = 0
    @JvmField var pendingDiscontinuityReason = 0
    @JvmField var pendingDiscontinuity = false
    @JvmField var maskingWindowIndex = -1
    @JvmField var maskingWindowPositionMs = 0L
    @JvmField val mediaSourceHolders = ArrayList<Any?>()
    @JvmField val period = Timeline.Period()
    @JvmField val analyticsCollector = AnalyticsCollector()
    @JvmField val listeners = ListenerList()
    @JvmField var videoFormat: Any? = null
    @JvmField var videoSize: Any? = null
    @JvmField var videoOutput: Surface? = null

    fun setVideoOutput(surface: Surface?) { videoOutput = surface }

    /**
     * Only stores info; media3 compares it with the old state and notifies listeners of timeline,
     * position and media item changes.
     */
    fun updatePlaybackInfo(info: PlaybackInfo, timelineChangeReason: Int, positionDiscontinuity: Boolean, discontinuityReason: Int,
                           discontinuityWindowStartPositionUs: Long, ignored: Int, repeatCurrentMediaItem: Boolean) {
        playbackInfo = info
    }

    // The same player under the names of the inlined addMediaSources (ui.screens.VideoPreviewLoader).
    val holders: ArrayList<Any?> get() = mediaSourceHolders
    var pendingAcks: Int
        get() = pendingOperationAcks
        set(value) { pendingOperationAcks = value }
    val maskingIndex: Int get() = maskingWindowIndex
    val playbackState: PlaybackInfo get() = playbackInfo
    /** The shuffle order of the playlist (none: the plain order). */
    @JvmField val order: Any? = null
    /** The internal player: its handler delivers the playlist messages. */
    @JvmField val internalPlayer = InternalPlayer()

    class InternalPlayer {
        class HandlerWrapper(@JvmField val target: android.os.Handler)
        // Bound to the main looper; media3's internal player handles messages on its own playback
        // thread.
        @JvmField val handler = HandlerWrapper(android.os.Handler(android.os.Looper.getMainLooper()))
    }

    fun verifyThread() {}
    fun setSources(sources: List<*>, resetPosition: Boolean) { mediaSourceHolders.clear(); mediaSourceHolders.addAll(sources) }
    /**
     * Inserts the sources as given and returns a copy; media3 wraps each in a holder object and
     * returns those holders.
     */
    fun addHolders(index: Int, sources: List<*>): List<Any?> { mediaSourceHolders.addAll(index, sources); return ArrayList(sources) }
    fun maskTimeline(state: PlaybackInfo, timeline: Timeline, periodPosition: Any?): PlaybackInfo = PlaybackInfo(timeline, state.periodId)
    fun maskPosition(oldTimeline: Timeline, newTimeline: Timeline, windowIndex: Int, contentPositionMs: Long): Any? = windowIndex to contentPositionMs
    fun windowIndexOf(state: PlaybackInfo): Int = if (maskingWindowIndex == -1) 0 else maskingWindowIndex
    fun contentPositionOf(state: PlaybackInfo): Long = state.positionUs / 1000
    fun updateState(info: PlaybackInfo, timelineChangeReason: Int, positionDiscontinuity: Boolean, discontinuityReason: Int,
                    discontinuityWindowStartPositionUs: Long, ignored: Int, repeatCurrentMediaItem: Boolean) =
        updatePlaybackInfo(info, timelineChangeReason, positionDiscontinuity, discontinuityReason, discontinuityWindowStartPositionUs, ignored, repeatCurrentMediaItem)
    fun prepare() {}
}

class PlayerImplHolder(@JvmField val player: ExoPlayerImpl)

class ListenerEvent(@JvmField val kind: Int)

class Event(@JvmField val value: Any?)

/** An analytics event (eventTime, value), or the completion callback of a Remote Config activation. */
class ListenerCall(@JvmField val eventTime: Any?, @JvmField val value: Any?, @JvmField val kind: Int) : OnCompleteListener<Any?> {
    constructor(value: Any?, kind: Int) : this(null, value, kind)

    override fun onComplete(task: Task<Any?>) {}
}
