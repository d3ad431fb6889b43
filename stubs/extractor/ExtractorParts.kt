// Stand-ins for ExoPlayer's FLAC stream info and seek-point time conversion (as scheduling.EventRunnable uses them).
package extractor

/** Sample rate and total sample count of an audio stream. */
class AudioStreamInfo(@JvmField val sampleRate: Long, @JvmField val totalSamples: Long)

/** Turns a time in microseconds into a position in the stream. */
interface TimestampConverter {
    fun toPresentationTime(timeUs: Long): Long
}
