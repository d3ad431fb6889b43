/*
 * Builds CacheDataSource instances over the configured cache, pairing an upstream source from
 * upstreamFactory with a source from DefaultDataSourceFactory and, when writing is allowed, a
 * CacheDataSink.
 */
package app.cache;

import upstream.DataSource;
import upstream.DataSourceFactory;
import upstream.DefaultDataSourceFactory;
import upstream.UpstreamDataSourceFactory;
import upstream.UpstreamFactory;

public final class CacheDataSourceFactory implements DataSourceFactory {
    public final DefaultDataSourceFactory defaultFactory = new DefaultDataSourceFactory();
    public Cache cache;
    public boolean cacheWritesDisabled;
    public UpstreamFactory upstreamFactory;

    public final CacheDataSource createCacheDataSource(
        DataSource dataSource, int i, int i2) {
        Cache cache = this.cache;
        // cache must be set before the first createDataSource; a null cache throws
        // NullPointerException here.
        cache.getClass();
        CacheDataSink dataSink = null;
        // No sink is made when writes are disabled or there is no upstream to copy from.
        if (!this.cacheWritesDisabled && dataSource != null) {
            dataSink = new CacheDataSink(cache);
        }
        return new CacheDataSource(
            cache,
            dataSource,
            defaultFactory.createDataSource(),
            dataSink,
            i);
    }

    @Override
    public final DataSource createDataSource() {
        UpstreamFactory upstreamFactory = this.upstreamFactory;
        return createCacheDataSource(
            upstreamFactory != null ? ((UpstreamDataSourceFactory) upstreamFactory).createDataSource() : null, 0, 0);
    }
}
