// Stand-in for DataTransport's store clean-up step (not served): drops events too old to send.
package core

import storage.SqliteEventStore
import sync.GuardedWork

class CoreTask(private val store: SqliteEventStore, val kind: Int) : GuardedWork {
    override fun execute(): Any? = store.cleanUp()
}
