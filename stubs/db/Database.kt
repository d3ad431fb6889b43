// Renamed names of Room's RoomDatabase, SharedSQLiteStatement and RoomSQLiteQuery (as WorkManager's
// DAO code sees them): the real classes, and the query of storage.Query.
package db

typealias Database = androidx.room.RoomDatabase

typealias SharedStatement = androidx.room.SharedSQLiteStatement

typealias Query = storage.Query
