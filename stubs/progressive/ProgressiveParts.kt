// Stand-ins for ExoPlayer's ProgressiveMediaPeriod (media3 not served): the seek-map state it keeps.
package progressive

import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.metadata.icy.IcyHeaders

class LegacyMediaPeriodId

class ProgressiveMediaPeriod(@JvmField val listener: Listener) {
    @JvmField var icyHeaders: IcyHeaders? = null
    @JvmField var seekMap: SeekMap? = null
    @JvmField var durationUs = -9223372036854775807L
    @JvmField var isLive = false
    @JvmField var isLengthKnown = false
    @JvmField var dataType = 1
    @JvmField var prepared = false

    /**
     * Marks the period prepared at once. ProgressiveMediaPeriod first waits for a seek map and for
     * a format in every sample queue.
     */
    fun maybeFinishPrepare() { prepared = true }

    fun interface Listener {
        fun onSourceInfoRefreshed(durationUs: Long, isSeekable: Boolean, isLive: Boolean)
    }
}
