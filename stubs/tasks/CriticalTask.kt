// Stand-in for DataTransport's event-persisting critical section (R8 lambda; not served).
package tasks

import app.support.GuardedTask

class CriticalTask(@JvmField val kind: Int, @JvmField val scheduler: Any?, @JvmField val context: Any?, @JvmField val event: Any?) : GuardedTask {
    /**
     * Persists and schedules nothing; DataTransport's section does both.
     */
    override fun execute(): Any? = null
}
