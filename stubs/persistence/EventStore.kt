// Stand-in for DataTransport's SQLiteEventStore as a synchronization guard (not served): runs the section in place.
package persistence

import app.support.GuardedTask

open class EventStore {
    /**
     * Runs the task with no database transaction. SQLiteEventStore runs it inside a transaction
     * and commits only if the task returns normally.
     */
    fun runCriticalSection(task: GuardedTask): Any? = task.execute()
}
