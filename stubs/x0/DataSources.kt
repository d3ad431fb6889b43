// Stand-ins for ExoPlayer's DataSource, DataSource.Factory and DefaultDataSource (media3 not served): a data source
// that reads through its upstream.
package x0

import android.content.Context

/** DataSource */
interface h_2

/** DataSource.Factory */
interface g_2 {
    fun createDataSource(): h_2
}

/** DefaultDataSource over an upstream source. */
class l(@JvmField val context: Context, @JvmField val upstream: h_2) : h_2
