// Stand-in for DataTransport's SQLiteEventStore (not served): events kept in SQLite under their transport context.
package storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import app.support.GuardedTask
import metrics.DropReason
import runtime.EventContext
import sync.GuardException
import sync.SyncGuard
import time.Clock

class SqliteEventStore(context: Context, @JvmField val clock: Clock, name: String? = "datatransport.db") : SyncGuard {
    private val helper = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB)")
            db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))")
            db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)")
            db.execSQL("INSERT INTO global_log_event_state VALUES (0)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    fun getDatabase(): SQLiteDatabase = helper.writableDatabase

    /** Runs [function] on the database in one transaction and returns its result. */
    fun inTransaction(function: StoreFunction): Any? {
        val db = getDatabase()
        db.beginTransaction()
        try {
            return function.apply(db).also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    override fun runGuarded(work: GuardedTask): Any? {
        // Opens the database once and throws at the first SQLiteException, where DataTransport's
        // store retries for a while before giving up with its SynchronizationException.
        try { getDatabase() } catch (e: SQLiteException) { throw GuardException("Could not open the event store", e) }
        return inTransaction { work.execute() }
    }

    /** Stores an event for [context]; returns its row id. */
    fun persist(context: EventContext, payload: ByteArray): Long = inTransaction {
        val db = getDatabase()
        // No storage-size limit is checked here; DataTransport's store refuses an event when full,
        // records a cache-full drop and returns -1.
        val id = findContextId(db, context) ?: db.insertOrThrow("transport_contexts", null, android.content.ContentValues().apply {
            put("backend_name", context.backendName); put("priority", context.priority.ordinal)
        })
        db.insertOrThrow("events", null, android.content.ContentValues().apply {
            put("context_id", id); put("timestamp_ms", clock.getTime()); put("payload", payload)
        })
    } as Long

    /** Adds [count] to the dropped events of [logSource] for [reason]. */
    fun recordDropped(count: Int, reason: DropReason, logSource: String) {
        val db = getDatabase()
        val args = arrayOf<Any>(logSource, reason.number)
        db.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", args)
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", arrayOf<Any>(count, logSource, reason.number))
    }

    /** Deletes events older than [maxAgeMs]; returns how many. */
    fun cleanUp(maxAgeMs: Long = 7L * 24 * 3600 * 1000): Int =
        getDatabase().delete("events", "timestamp_ms < ?", arrayOf((clock.getTime() - maxAgeMs).toString()))

    companion object {
        /** The row id of [context], or null when it has none. */
        @JvmStatic fun findContextId(db: SQLiteDatabase, context: EventContext): Long? =
            db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                arrayOf(context.backendName, context.priority.ordinal.toString())).use { if (it.moveToNext()) it.getLong(0) else null }
    }
}
