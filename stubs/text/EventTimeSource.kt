// Stand-ins for ExoPlayer's Subtitle interface and its cue type (media3 not served).
package text

interface EventTimeSource {
    fun getEventTimeCount(): Int
    fun getEventTime(index: Int): Long
    fun getNextEventTimeIndex(timeUs: Long): Int
    fun getCues(timeUs: Long): List<*>
}

class CueRequest {
    companion object {
        @JvmField val TIMED_OUT = CueRequest()
    }
}
