// Renamed names of ExoPlayer 2's DataSource and its factories as app.cache uses them: small stand-ins (only the
// types and the factory call are used).
package upstream

/** A source of media bytes. */
interface DataSource

interface DataSourceFactory { fun createDataSource(): DataSource }

/** Upstream factory as CacheDataSourceFactory holds it. */
interface UpstreamFactory

/** Makes plain data sources. */
open class DefaultDataSourceFactory : DataSourceFactory {
    override fun createDataSource(): DataSource = object : DataSource {}
}

/** An upstream factory that makes plain data sources. */
class UpstreamDataSourceFactory : DefaultDataSourceFactory(), UpstreamFactory
