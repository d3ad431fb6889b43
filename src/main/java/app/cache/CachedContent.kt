/*
 * Tracks which byte ranges of one keyed resource are cached, using a sorted set of cached spans
 * plus a separate list of hole spans. findSpan finds the cached span that contains a position, or
 * builds an uncached span that ends at the next cached span. getCachedBytesLength starts from that
 * span and walks later spans that touch it, returning a positive count of cached bytes or a
 * negative count of missing bytes. isCovered reads only holeSpans and never consults spans.
 * Equality compares id, key, spans and metadata.
 */
package app.cache

import app.util.Checks
import java.util.TreeSet
import kotlin.math.max
import kotlin.math.min

class CachedContent(
    @JvmField val id: Int, key: String,
    metadata: CacheMetadata
) {
    val key: String = key
    val spans = TreeSet<CachedSpan>()
    val holeSpans = ArrayList<HoleSpan>()
    @JvmField var metadata: CacheMetadata

    init {
        this.metadata = metadata
    }

    /**
     * Example: with spans [0,100) and [100,250), position 50 and length 300 give an end of 350.
     * The walk stretches currentEndPosition from 100 to 250, so the result is min(200, 300) = 200.
     * A 30-byte hole at position returns -30.
     */
    fun getCachedBytesLength(position: Long, length: Long): Long {
        Checks.checkArgument(position >= 0)
        Checks.checkArgument(length >= 0)
        val span = findSpan(position, length)
        if (span.isCached) {
            // An overflowing position + length means there is no upper bound.
            val endPosition =
                if (position + length >= 0) position + length else Long.MAX_VALUE
            var currentEndPosition = span.position + span.length
            if (currentEndPosition < endPosition) {
                for (next in spans.tailSet(span, false)) {
                    // Subsequent spans that don't intersect with currentEndPosition have passed it.
                    if (next.position > currentEndPosition) {
                        break
                    }
                    currentEndPosition =
                        max(currentEndPosition, next.position + next.length)
                    if (currentEndPosition >= endPosition) {
                        break
                    }
                }
            }
            return min(currentEndPosition - position, length)
        } else {
            // We don't have a cache entry starting at position.
            return -min(if (span.length == -1L) Long.MAX_VALUE else span.length, length)
        }
    }

    fun findSpan(position: Long, length: Long): CachedSpan {
        val lookupSpan = CachedSpan(key, position, -1, -Long.MAX_VALUE, null)
        // The floor span contains position only when its end lies past position; otherwise
        // position falls in a gap.
        val floorSpan = spans.floor(lookupSpan)
        if (floorSpan != null &&
            floorSpan.position + floorSpan.length > position
        ) {
            // position is contained in floorSpan.
            return floorSpan
        }

        // The lookup does not intersect any existing spans. The hole ends at the start of
        // ceilSpan or after length bytes, whichever comes first.
        val ceilSpan = spans.ceiling(lookupSpan)
        // With no later span the hole keeps the requested length, so a length of -1 stays
        // unbounded. Example: position 10, next span at 40 and length 100 give a hole length of
        // 30.
        var holeLength = length
        if (ceilSpan != null) {
            val distance = ceilSpan.position - position
            holeLength = if (length == -1L) distance else min(distance, length)
        }
        // The uncached span is returned to the caller without being added to spans.
        return CachedSpan(key, position, holeLength, -Long.MAX_VALUE, null)
    }

    // True when one of the hole spans fully contains the requested range.
    fun isCovered(position: Long, length: Long): Boolean {
        for (i in holeSpans.indices) {
            val holeSpan = holeSpans[i]
            val holePosition = holeSpan.position
            val holeLength = holeSpan.length
            // A hole of length -1 is open-ended and covers any position at or after its start,
            // whatever length is requested.
            if (holeLength == -1L) {
                if (position >= holePosition) {
                    return true
                }
            } else if (length != -1L
                && holePosition <= position
                && position + length <= holePosition + holeLength
            ) {
                return true
            }
        }
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || CachedContent::class.java != other.javaClass) {
            return false
        }
        val that = other as CachedContent
        return id == that.id && key == that.key && spans == that.spans && metadata == that.metadata
    }

    override fun hashCode(): Int {
        // spans is left out of the hash, so contents that differ only in spans may share a hash
        // while equals still tells them apart.
        var result = id
        result = 31 * result + key.hashCode()
        result = 31 * result + metadata.hashCode()
        return result
    }
}
