// Stand-ins for ExoPlayer's growable LongArray (its R8 constructor form) and Assertions.checkStateNotNull (handed on).
package mediautil

class GrowableLongArray(marker: Byte, initialCapacity: Int) {
    private var values = LongArray(maxOf(initialCapacity, 32))
    var size = 0
        private set

    fun add(value: Long) {
        if (size == values.size) values = values.copyOf(size * 2)
        values[size++] = value
    }

    /**
     * Reads any slot below capacity; ExoPlayer's LongArray throws when the index is not below
     * size.
     */
    fun get(index: Int) = values[index]
}

object MediaChecks {
    @JvmStatic fun <T> checkStateNotNull(value: T?): T = com.google.android.exoplayer2.util.Assertions.checkStateNotNull(value)
}
