// Renamed name of the disk LRU cache's cleanup internals (private in the served Glide disklrucache): trims the cache to size and rebuilds the journal when due.
package diskcache

import java.io.Writer

abstract class DiskCache {
    @JvmField var writer: Writer? = null
    @JvmField var opCount = 0

    abstract fun trim()
    abstract fun needsRebuild(): Boolean
    abstract fun rebuild()
}
