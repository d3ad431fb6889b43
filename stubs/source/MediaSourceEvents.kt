// Stand-ins for ExoPlayer's MediaSourceEventListener and its event types (media3 not served).
package source

import java.io.IOException

interface CueProvider {
    fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaSource?, mediaLoadData: MediaLoadData?) {}
    fun onLoadStarted(i: Int, mediaPeriodId: MediaSource?, loadEventInfo: LoadEventInfo?, mediaLoadData: MediaLoadData?) {}
    fun onLoadCanceled(i: Int, mediaPeriodId: MediaSource?, loadEventInfo: LoadEventInfo?, mediaLoadData: MediaLoadData?) {}
    fun onLoadCompleted(i: Int, mediaPeriodId: MediaSource?, loadEventInfo: LoadEventInfo?, mediaLoadData: MediaLoadData?) {}
    fun onLoadError(i: Int, mediaPeriodId: MediaSource?, loadEventInfo: LoadEventInfo?, mediaLoadData: MediaLoadData?, iOException: IOException?, z: Boolean) {}
}

class MediaLoadData

class LoadEventInfo

/** A media period id: the period's uid and its sequence number. */
class MediaSource(@JvmField val periodUid: Any?, @JvmField val sequenceNumber: Long) {
    /**
     * Always makes a new id, while ExoPlayer's copyWithPeriodUid returns the same id for an equal
     * uid.
     */
    fun withPeriodUid(uid: Any?) = MediaSource(uid, sequenceNumber)
}
