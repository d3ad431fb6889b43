// Stand-in for ExoPlayer 2's AnalyticsCollector as a media-source listener (media3 not served): the loads it heard.
package app.metrics

import app.media.LoadData
import app.media.MediaPeriodKey

class LegacyPlaybackAnalytics {
    @JvmField val loads = mutableListOf<LoadData?>()
    fun handleLoadData(windowIndex: Int?, periodId: MediaPeriodKey?, data: LoadData?) { loads.add(data) }
}
