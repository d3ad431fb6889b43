// Stand-in for WorkManager's SerialExecutor as DispatchRunnable(16) uses it: the call that starts the next task.
package executor

class SerialExecutor {
    /**
     * Does nothing, while WorkManager's scheduleNext polls and runs the next queued task.
     */
    fun scheduleNext() {}
}
