// Stand-ins for media3's player, analytics period queue and media-source list (media3 not served), as the merged
// DeferredActionRunnable uses them.
package app.core

import app.analytics.PeriodQueueTracker
import common.Timeline

interface PlayerEngine {
    fun currentTimeline(): Timeline
}

class PeriodQueue(@JvmField val analytics: Analytics) {
    class Analytics(@JvmField val player: Any?) {
        @JvmField val queueTracker = PeriodQueueTracker()
    }
}

class SourceList(@JvmField val eventAnalytics: Any?)
