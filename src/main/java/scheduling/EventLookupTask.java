/*
 * Runs one of two reads, chosen by kind, against the uploader's SQLite event store for a single
 * context. Kind 0 answers whether that context has at least one stored event. Any other kind runs
 * a StoreQuery inside a store transaction and returns its result as an Iterable.
 */
package scheduling;

import lookups.StoreQuery;

import runtime.EventContext;

import storage.SqliteEventStore;

import sync.GuardedWork;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class EventLookupTask implements GuardedWork {

    // Selects which body execute() runs.
    public final int kind;

    public final Uploader store;
    public final EventContext context;

    public EventLookupTask(Uploader uploader, EventContext eventContext, int kind) {
        this.kind = kind;
        this.store = uploader;
        this.context = eventContext;
    }

    @Override // sync.GuardedWork
    public final Object execute() {
        switch (this.kind) {
            case 0:
                EventContext eventContext = this.context;
                SqliteEventStore eventStore = (SqliteEventStore) this.store.eventStore;
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                try {
                    // A context with no id row has no events, so the result stays FALSE without
                    // running the events query.
                    Long contextId = SqliteEventStore.findContextId(database, eventContext);
                    Object hasEvents = Boolean.FALSE;
                    if (contextId != null) {
                        Cursor rawQuery = eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                        try {
                            Object found = Boolean.valueOf(rawQuery.moveToNext());
                            // The cursor is closed on both the normal and the failing path before
                            // the transaction ends.
                            rawQuery.close();
                            hasEvents = found;
                        } catch (Throwable th) {
                            rawQuery.close();
                            throw th;
                        }
                    }
                    // Marking success before endTransaction in the finally block commits; an
                    // exception skips this line and the transaction rolls back.
                    database.setTransactionSuccessful();
                    return hasEvents;
                } finally {
                    database.endTransaction();
                }
            default:
                SqliteEventStore sqliteStore = (SqliteEventStore) this.store.eventStore;
                return (Iterable) sqliteStore.inTransaction(new StoreQuery(18, sqliteStore, this.context));
        }
    }
}
