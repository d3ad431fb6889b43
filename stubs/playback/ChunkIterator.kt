// Stand-in for ExoPlayer's MediaChunkIterator (media3 not served): steps through media chunks.
package playback

interface ChunkIterator {
    fun next(): Boolean

    fun firstValue(): Long

    fun lastValue(): Long
}
