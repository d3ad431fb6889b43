// Renamed names of ExoPlayer's ParsableByteArray (hands on to ExoPlayer 2's), ColorParser and cue consumer.
package common

typealias ParsableBytes = com.google.android.exoplayer2.util.ParsableByteArray

object ColorParser {
    /**
     * alpha is ignored here, and Color.parseColor throws on the rgb() and rgba() forms that
     * ExoPlayer's ColorParser accepts.
     */
    @JvmStatic fun parse(value: String, alpha: Boolean) = android.graphics.Color.parseColor(value)
}

fun interface OutputConsumer {
    fun accept(value: Any?)
}
