// Renamed name of kotlinx.coroutines' LimitedDispatcher: its task queue and the dispatcher (state) that
// runs its worker again after a batch.
package queue

import java.util.concurrent.ConcurrentLinkedQueue

class TaskQueue(@JvmField val state: State) {
    private val tasks = ConcurrentLinkedQueue<Runnable>()

    fun add(task: Runnable) {
        tasks.add(task)
    }

    fun poll(): Runnable? = tasks.poll()

    interface State {
        /** Whether the worker should hand its thread back (dispatch is needed). */
        fun tryStart(queue: TaskQueue): Boolean

        /** Dispatches the worker again. */
        fun start(queue: TaskQueue, worker: Runnable)
    }
}
