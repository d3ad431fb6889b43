// Renamed name of Room's RoomDatabase (as the DAO code sees it): the real RoomDatabase.
package storage;

public abstract class Database extends androidx.room.RoomDatabase {
}
