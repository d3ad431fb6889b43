// Stand-in for DataTransport's SQLiteEventStore context listing (not served): every transport context with events.
package queries

import android.database.sqlite.SQLiteDatabase
import delivery.Priority
import runtime.EventContext
import storage.StoreFunction

class ContextQuery(val kind: Int) : StoreFunction {
    /**
     * Lists every transport_contexts row, with or without events and without extras.
     * SQLiteEventStore joins the events table and returns only contexts that have events.
     */
    override fun apply(arg: Any?): Any? =
        (arg as SQLiteDatabase).rawQuery("SELECT backend_name, priority FROM transport_contexts", null).use {
            val out = ArrayList<EventContext>()
            while (it.moveToNext()) out.add(EventContext(it.getString(0), Priority.values()[it.getInt(1)]))
            out
        }
}
