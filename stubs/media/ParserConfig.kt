// Stand-ins for ExoPlayer's subtitle parser factory default and its DecoderInputBuffer time (ExoPlayer internals).
package media

class ParserConfig {
    companion object {
        @JvmField
        val DEFAULT = ParserConfig()
    }
}

/** A sample with its presentation time in microseconds (C.TIME_UNSET when not set). */
class TimedSample(@JvmField var timeUs: Long = -9223372036854775807L)
