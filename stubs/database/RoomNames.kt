// Renamed names of Room's RoomDatabase and RoomSQLiteQuery: hand on to the real library.
package database

typealias DatabaseHandle = androidx.room.RoomDatabase
typealias QueryStatement = androidx.room.RoomSQLiteQuery
