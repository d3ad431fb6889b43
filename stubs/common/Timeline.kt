// Stand-ins for ExoPlayer's Timeline (empty by default) and VideoSize (media3 not served).
package common

open class Timeline {
    open fun isEmpty() = true
    /**
     * Hands the period back unfilled, where ExoPlayer's fills it with the data of the uid's
     * period.
     */
    open fun getPeriodByUid(uid: Any?, period: Period) = period

    class Period {
        @JvmField var positionInWindowUs = 0L
    }
}

class VideoSize
