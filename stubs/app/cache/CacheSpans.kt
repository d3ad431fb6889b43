// Stand-ins for ExoPlayer 2's cache span, hole range and content metadata names used by app.cache (internals the
// library keeps package-private): a span is a range of a key, cached when it has a file.
package app.cache

import java.io.File

typealias CacheMetadata = com.google.android.exoplayer2.upstream.cache.DefaultContentMetadata

object ContentMetadata {
    /** The content length kept in [metadata], or -1. */
    @JvmStatic fun getContentLength(metadata: CacheMetadata): Long =
        com.google.android.exoplayer2.upstream.cache.ContentMetadata.getContentLength(metadata)
}

/** A range being written (locked) by one writer. */
class HoleSpan(@JvmField val position: Long, @JvmField val length: Long)

open class CachedSpan(
    @JvmField val key: String,
    @JvmField val position: Long,
    @JvmField val length: Long,
    @JvmField val lastTouchTimestamp: Long,
    @JvmField val file: File?,
) : Comparable<CachedSpan> {
    val isCached: Boolean get() = file != null

    override fun compareTo(other: CachedSpan): Int =
        if (key != other.key) key.compareTo(other.key) else position.compareTo(other.position)
}

/** A span file named "id.position.timestamp.v3.exo". */
class CacheSpan(key: String, position: Long, length: Long, lastTouchTimestamp: Long, file: File?) :
    CachedSpan(key, position, length, lastTouchTimestamp, file) {
    companion object {
        @JvmStatic fun getCacheFile(dir: File, id: Int, position: Long, timestamp: Long) =
            File(dir, "$id.$position.$timestamp.v3.exo")

        /** The span of a written [file], or null when its name or id is not known. */
        @JvmStatic fun createCacheEntry(file: File, length: Long, lastTouchTimestamp: Long, index: ContentIndex): CacheSpan? {
            // A non-numeric position or timestamp throws NumberFormatException here, where
            // ExoPlayer's pattern match returns null.
            val parts = file.name.split('.')
            if (parts.size != 5 || parts[3] != "v3" || parts[4] != "exo") return null
            val key = index.getKeyForId(parts[0].toIntOrNull() ?: return null) ?: return null
            val time = if (lastTouchTimestamp == -9223372036854775807L) parts[2].toLong() else lastTouchTimestamp
            return CacheSpan(key, parts[1].toLong(), length, time, file)
        }
    }
}

/** Writes through one buffer that can be pointed at a new stream; [kind] tells the cache copy (0 ExoPlayer 2, 1 media3). */
class ReusableBufferedOutputStream(out: java.io.OutputStream, size: Int, kind: Int) : java.io.BufferedOutputStream(out, size) {
    /**
     * Unlike ExoPlayer's version, there is no check that the stream was closed first; kind is
     * never read.
     */
    fun reset(out: java.io.OutputStream) { this.out = out; count = 0 }
}
