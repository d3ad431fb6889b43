// Stand-ins for media3's AnalyticsCollector.MediaPeriodQueueTracker and the API 34 surface-sync helpers
// (media3 not served): the tracked periods, and the framework calls they hand on to.
package app.analytics

import android.view.AttachedSurfaceControl
import android.view.SurfaceControl

class PeriodQueueTracker {
    @JvmField var queue: Any? = null
    @JvmField var playingPeriod: Any? = null
    @JvmField var readingPeriod: Any? = null
    @JvmField var currentPlayerPeriod: Any? = null
    @JvmField var period: Any? = null
    @JvmField var timeline: Any? = null

    fun updateTimelines(timeline: Any?) { this.timeline = timeline }
    fun updateLegacyTimelines(timeline: Any?) { this.timeline = timeline }

    /**
     * media3 matches the player's current position against the queue and may return null; here
     * player, queue and period go unread.
     */
    companion object {
        /** The playing period stands for the player's current one. */
        @JvmStatic fun findCurrentPeriod(player: Any?, queue: List<*>?, playingPeriod: Any?, period: Any?): Any? = playingPeriod
        @JvmStatic fun findCurrentLegacyPeriod(player: Any?, queue: List<*>?, playingPeriod: Any?, period: Any?): Any? = playingPeriod
    }
}

fun interface SurfaceUpdateTask : Runnable

object SurfaceControlCompat {
    @JvmStatic fun applyTransaction(root: AttachedSurfaceControl, transaction: SurfaceControl.Transaction) =
        root.applyTransactionOnDraw(transaction)
}
