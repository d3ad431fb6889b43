// Renamed name of Guava's SequentialExecutor: runs its tasks one at a time, in order, on the executor it
// wraps (app.worker.TaskDispatcher kind 7 is its worker). States: 1 IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING.
package concurrent

import app.worker.TaskDispatcher
import java.util.ArrayDeque
import java.util.logging.Logger

class SequentialExecutor(private val executor: java.util.concurrent.Executor) : java.util.concurrent.Executor {
    @JvmField
    val queue = ArrayDeque<Runnable>()

    @JvmField
    var state = 1

    @JvmField
    var runCount = 0L

    private val worker = TaskDispatcher(this)

    override fun execute(task: Runnable) {
        val submit: Boolean
        synchronized(queue) {
            queue.add(task)
            submit = state == 1
            if (submit) state = 3
        }
        // If the executor throws, the task stays queued with state 3; Guava tries to take it back
        // out.
        if (submit) executor.execute(worker)
    }

    companion object {
        @JvmField
        val LOGGER: Logger = Logger.getLogger(SequentialExecutor::class.java.name)
    }
}
