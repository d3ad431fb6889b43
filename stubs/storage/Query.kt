// Renamed name of Room's RoomSQLiteQuery: wraps a real pooled RoomSQLiteQuery.
package storage

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

class Query private constructor(private val query: RoomSQLiteQuery) :
    SupportSQLiteQuery by query, SupportSQLiteProgram by query {

    fun release() = query.release()

    companion object {
        // Takes the argument count before the SQL, unlike Room's acquire(sql, argumentCount).
        @JvmStatic
        fun acquire(argumentCount: Int, sql: String): Query = Query(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
