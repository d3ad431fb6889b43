// Renamed name of Room's InvalidationTracker: the real tracker.
package O1

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase

open class o_2(
    database: RoomDatabase,
    shadowTablesMap: Map<String, String>,
    viewTables: Map<String, @JvmSuppressWildcards Set<String>>,
    vararg tableNames: String
) : InvalidationTracker(database, shadowTablesMap, viewTables, *tableNames)
