// Stand-ins for ExoPlayer's AnalyticsListener, its EventTime and the playback-stats collector (as the merged
// scheduling.EventRunnable uses them; not reachable from the app): plain types with the fields it writes.
package analytics

import player.PlaybackFailure

interface AnalyticsListener

/** When an analytics event happened. */
class EventEvent(@JvmField val realtimeMs: Long)

/** Gathers playback statistics from analytics events. */
open class MetricsCollector : AnalyticsListener {
    @JvmField var lastDataType = 0
    @JvmField var pendingFailure: PlaybackFailure? = null
    @JvmField var droppedFrames = 0L
    @JvmField var playedFrames = 0L
}
