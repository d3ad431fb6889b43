// Renamed name of Room's RoomSQLiteQuery.acquire (argument count first): hands on to storage.Query.
package O1

import storage.Query

object w_2 {
    @JvmStatic
    fun e(argumentCount: Int, sql: String): Query = Query.acquire(argumentCount, sql)
}
