// Names of media3's cache classes (media3 not served): the same cache as app.cache's ExoPlayer 2 copy.
package mediacache

import java.io.File

interface Cache

open class SimpleCache(cacheDir: File, evictor: app.cache.CacheEvictor) : app.cache.SimpleCache(cacheDir, evictor), Cache
