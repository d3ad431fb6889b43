// Renamed name of Room's CoroutinesRoom: hands on to the real CoroutinesRoom.execute.
package O1

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object g_2 {
    /** execute(db, inTransaction = true, callable). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun c(db: RoomDatabase, callable: Callable<*>): Any? =
        CoroutinesRoom.execute(db, true, callable as Callable<Any?>)

    /** execute(db, inTransaction = false, cancellationSignal, callable). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun <T> b(db: RoomDatabase, signal: CancellationSignal, callable: Callable<*>): T =
        CoroutinesRoom.execute(db, false, signal, callable as Callable<Any?>) as T
}
