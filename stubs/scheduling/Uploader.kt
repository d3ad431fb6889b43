// Stand-ins for DataTransport's Uploader and WorkInitializer parts (not served): what the scheduling tasks read.
package scheduling

import android.content.Context
import runtime.EventContext
import storage.SqliteEventStore
import sync.SyncGuard

class Uploader(
    @JvmField val context: Context,
    @JvmField val eventStore: SqliteEventStore,
    @JvmField val metricsStore: SqliteEventStore,
    @JvmField val guard: SyncGuard,
    @JvmField val workScheduler: Scheduler,
    private val backend: (EventContext, Int) -> Unit,
) {
    /** Schedules an upload attempt for a context. */
    fun interface Scheduler {
        fun schedule(context: EventContext, attempt: Int, force: Boolean)
    }

    /** Sends the events of [context] to the backend. */
    fun upload(context: EventContext, attempt: Int) = backend(context, attempt)
}

/** The store and scheduler the start-up rescheduling uses. */
class ConfigSettings(@JvmField val eventStore: SqliteEventStore, @JvmField val workScheduler: Uploader.Scheduler)
