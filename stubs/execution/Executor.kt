// Renamed name of WorkManager's SerialExecutorImpl: runs its tasks one after the other on the executor
// it wraps (app.worker.TaskDispatcher kind 15 runs one task, then scheduleNext()).
package execution

import app.worker.TaskDispatcher
import java.util.ArrayDeque

class Executor(private val backing: java.util.concurrent.Executor) : java.util.concurrent.Executor {
    @JvmField
    val lock = Any()

    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.add(TaskDispatcher(15, this, command))
            if (active == null) scheduleNext()
        }
    }

    /** Starts the next task; called with lock held. */
    fun scheduleNext() {
        active = tasks.poll()
        active?.let { backing.execute(it) }
    }
}
