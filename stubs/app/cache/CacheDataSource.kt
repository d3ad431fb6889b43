// Stand-in for ExoPlayer 2's CacheDataSource over app.cache's cache (not reachable): holds what it reads and writes through.
package app.cache

import upstream.DataSource

class CacheDataSource(
    @JvmField val cache: Cache,
    @JvmField val upstream: DataSource?,
    @JvmField val cacheReadSource: DataSource,
    @JvmField val sink: CacheDataSink?,
    @JvmField val flags: Int,
) : DataSource
