// Renamed name of Room's DatabaseConfiguration: wraps the real one; its factory hands on to the real
// SupportSQLiteOpenHelper.Factory.
package O1

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import storage.config.DatabaseConfig
import storage.config.OpenHelper

/**
 * Keeps only context, name and factory; Room's DatabaseConfiguration also carries journal mode,
 * callbacks and migration rules.
 */
class h_2(@JvmField val configuration: DatabaseConfiguration) {
    @JvmField
    val context: Context = configuration.context

    @JvmField
    val name: String? = configuration.name

    @JvmField
    val factory: Factory = Factory(configuration.sqliteOpenHelperFactory)

    class Factory(private val factory: SupportSQLiteOpenHelper.Factory) {
        fun create(config: DatabaseConfig): OpenHelper = OpenHelper(
            factory.create(
                SupportSQLiteOpenHelper.Configuration(
                    config.context!!,
                    if (config.inMemory) null else config.name,
                    config.callback,
                    false,
                    config.allowDataLoss
                )
            )
        )
    }
}
