// Stand-ins for ExoPlayer 2's analytics period queue and player under other names (media3 not served).
package app.playback

import app.analytics.PeriodQueueTracker
import common.Timeline

class PlaybackPeriod

interface PlaybackEngine {
    fun latestTimeline(): Timeline
}

class LegacyPeriodQueue(@JvmField val analyticsCollector: Collector) {
    class Collector(@JvmField val legacyPlayer: Any?) {
        @JvmField val periodTracker = PeriodQueueTracker()
    }
}
