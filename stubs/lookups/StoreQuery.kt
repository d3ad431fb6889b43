// Stand-in for DataTransport's SQLiteEventStore batch lookup (not served): the payloads of a context's events, oldest first.
package lookups

import android.database.sqlite.SQLiteDatabase
import runtime.EventContext
import storage.SqliteEventStore
import storage.StoreFunction

class StoreQuery(val kind: Int, val store: SqliteEventStore, val context: EventContext) : StoreFunction {
    override fun apply(arg: Any?): Any? {
        val db = arg as? SQLiteDatabase ?: store.getDatabase()
        val id = SqliteEventStore.findContextId(db, context) ?: return emptyList<ByteArray>()
        return db.rawQuery("SELECT payload FROM events WHERE context_id = ? ORDER BY _id", arrayOf(id.toString())).use {
            val out = ArrayList<ByteArray>()
            while (it.moveToNext()) out.add(it.getBlob(0))
            out
        }
    }
}
