// Stand-ins for ExoPlayer's MediaSourceEventListener, its EventDispatcher and event types, and CompositeMediaSource
// (media3 not served): plain holders of what MultiRoleDelegate reads.
package media

import java.io.IOException

class MediaPeriodId

class LoadEventInfo

class MediaLoadData(
    @JvmField val dataType: Int, @JvmField val trackType: Int, @JvmField val trackFormat: Any?,
    @JvmField val mediaStartTimeMs: Long, @JvmField val mediaEndTimeMs: Long,
)

interface MediaSourceEventListener {
    fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {}
    fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {}
    fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {}
    fun onLoadError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, exception: IOException, wasCanceled: Boolean) {}
    fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {}
}

/** Tells each listener of [listenerAndHandlers] about events of one window and period. */
class MediaEventDispatcher(
    @JvmField val listenerAndHandlers: MutableList<MediaSourceEventListener>, @JvmField val windowIndex: Int,
    @JvmField val mediaPeriodId: MediaPeriodId?,
) {
    /**
     * Calls each listener at once on the calling thread; ExoPlayer's EventDispatcher posts each
     * call to that listener's own handler.
     */
    fun loadStarted(info: LoadEventInfo, data: MediaLoadData) = listenerAndHandlers.forEach { it.onLoadStarted(windowIndex, mediaPeriodId, info, data) }
    fun loadCompleted(info: LoadEventInfo, data: MediaLoadData) = listenerAndHandlers.forEach { it.onLoadCompleted(windowIndex, mediaPeriodId, info, data) }
    fun loadCanceled(info: LoadEventInfo, data: MediaLoadData) = listenerAndHandlers.forEach { it.onLoadCanceled(windowIndex, mediaPeriodId, info, data) }
    fun loadError(info: LoadEventInfo, data: MediaLoadData, e: IOException, canceled: Boolean) =
        listenerAndHandlers.forEach { it.onLoadError(windowIndex, mediaPeriodId, info, data, e, canceled) }
    fun downstreamFormatChanged(data: MediaLoadData) = listenerAndHandlers.forEach { it.onDownstreamFormatChanged(windowIndex, mediaPeriodId, data) }
}

/** A source made of child sources; by default a child's windows, periods and times are its own. */
open class CompositeMediaSource {
    @JvmField val eventDispatcher = MediaEventDispatcher(ArrayList(), 0, null)
    @JvmField val drmEventDispatcher = MediaEventDispatcher(ArrayList(), 0, null)

    open fun mediaPeriodIdForChild(childId: Any?, mediaPeriodId: MediaPeriodId): MediaPeriodId? = mediaPeriodId
    open fun windowIndexForChild(childId: Any?, windowIndex: Int) = windowIndex
    open fun mediaTimeForChild(childId: Any?, mediaTimeMs: Long) = mediaTimeMs
}
