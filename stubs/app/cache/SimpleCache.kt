// Stand-in for ExoPlayer 2's SimpleCache internals that CacheDataSink writes into (the library keeps them private):
// a folder of span files with an index of its contents.
package app.cache

import java.io.File
import java.util.Random

/** The cache as the sink's constructor takes it. */
interface Cache

/** Called as files are written, so the cache can make room. */
interface CacheEvictor {
    fun onStartFile(cache: Cache, key: String, position: Long, length: Long)
    fun evictCache(cache: Cache, requiredSpace: Long)
}

open class SimpleCache(@JvmField val cacheDir: File, @JvmField val evictor: CacheEvictor) : Cache {
    @JvmField val contentIndex = ContentIndex(cacheDir)
    @JvmField var fileIndex: FileIndex? = FileIndex()
    @JvmField val random = Random()
    private var initializationException: CacheException? = null

    init { initialize() }

    fun initialize() {
        try { createCacheDirectories(cacheDir) } catch (e: CacheException) { initializationException = e }
    }

    fun checkInitialization() { initializationException?.let { throw it } }

    fun addSpan(span: CacheSpan) { contentIndex.getOrAdd(span.key).spans.add(span) }

    companion object {
        @JvmStatic fun createCacheDirectories(dir: File) {
            if (!dir.mkdirs() && !dir.isDirectory) throw CacheException("Failed to create cache directory: $dir")
        }
    }
}

/** The contents by key, each with its id; [store] writes "id key" lines to the index file. */
class ContentIndex(private val dir: File) {
    val contents = LinkedHashMap<String, CachedContent>()

    fun getOrAdd(key: String): CachedContent =
        contents.getOrPut(key) { CachedContent(contents.size, key, CacheMetadata.EMPTY) }

    fun getKeyForId(id: Int): String? = contents.values.firstOrNull { it.id == id }?.key

    @Throws(java.io.IOException::class)
    fun store() = File(dir, "cached_content_index.exi").writeText(contents.values.joinToString("") { "${it.id} ${it.key}\n" })
}

/** Length and last touch time of each span file, by file name. */
class FileIndex {
    val entries = HashMap<String, LongArray>()
    /**
     * Kept in memory only; ExoPlayer's file index writes these values to a database.
     */
    @Throws(java.io.IOException::class)
    fun set(length: Long, lastTouchTimestamp: Long, name: String) { entries[name] = longArrayOf(length, lastTouchTimestamp) }
}
