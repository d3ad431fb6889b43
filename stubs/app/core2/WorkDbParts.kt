// Stand-ins for WorkManager's generated DAO internals as the merged classes use them (Room's generated code is
// not in the library's public API): the SystemIdInfo and Preference rows and their statements.
package app.core2

import androidx.room.RoomDatabase

/** A Preference row. */
class BannerConfig

class WorkSystemIdInfo(@JvmField val workSpecId: String, @JvmField val generation: Int, @JvmField val systemId: Int)

class EntityInserter {
    fun insert(entity: Any?) {}
}

class EntityInsertAdapter(@JvmField val database: RoomDatabase, @JvmField val kind: Int) {
    /**
     * Does nothing here; Room's EntityInsertionAdapter.insert binds the entity and runs its insert
     * statement.
     */
    fun insert(entity: Any?) {}
}

class SharedStatement(@JvmField val database: RoomDatabase, @JvmField val kind: Int)
