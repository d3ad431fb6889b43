// Stand-ins for WorkManager's WorkerWrapper internals as TaskCallable(5) uses them (its Resolution classes and the
// wrapper state are internal to WorkManager): plain holders with the DAO calls the merged code makes.
package work

import androidx.work.Data

open class WorkResolution

class FinishedResolution(@JvmField val result: Any?) : WorkResolution()

class FailedResolution(@JvmField val result: Any?) : WorkResolution()

class ResetResolution(@JvmField val reason: Int) : WorkResolution()

object Event {
    const val TAG = "WM-WorkerWrapper"
}

/** WorkSpec rows by id: state (1..6, 0 for none), output, last enqueue time, stop reason, schedule time. */
class WorkSpecDao {
    /**
     * In-memory maps only, so nothing persists; WorkManager's WorkSpecDao is a Room DAO over its
     * database.
     */
    @JvmField val states = HashMap<String, Int>()
    @JvmField val outputs = HashMap<String, Data>()
    @JvmField val lastEnqueueTimes = HashMap<String, Long>()
    @JvmField val stopReasons = HashMap<String, Int>()
    @JvmField val scheduleTimes = HashMap<String, Long>()

    /**
     * A missing id gives 0 here, where WorkManager's getState gives null.
     */
    fun getState(id: String) = states[id] ?: 0
    fun setState(state: Int, id: String) { states[id] = state }
    fun setOutput(id: String, output: Data) { outputs[id] = output }
    fun setLastEnqueueTime(time: Long, id: String) { lastEnqueueTimes[id] = time }
    fun setStopReason(reason: Int, id: String) { stopReasons[id] = reason }
    fun markScheduled(time: Long, id: String) { scheduleTimes[id] = time }
}

class CacheEntry(
    @JvmField val workSpecId: String, @JvmField val workSpecDao: WorkSpecDao, @JvmField val database: Database,
    @JvmField val workSpec: WorkSpec, @JvmField val dependencyDao: DependencyDao,
) {
    @JvmField val workDescription = "Work [ id=$workSpecId ]"
    @JvmField var failure: Any? = null
    @JvmField var rescheduleFlags = 0

    fun resetPeriodic() { workSpecDao.setState(1, workSpecId) }
    fun setFailed(result: Any?) { failure = result; workSpecDao.setState(4, workSpecId) }
    fun reschedule(flags: Int) { rescheduleFlags = flags; workSpecDao.setState(1, workSpecId) }

    class WorkSpec(@JvmField val periodic: Boolean) {
        fun isPeriodic() = periodic
    }

    class Database(@JvmField val progressDao: ProgressDao) {
        fun workProgressDao() = progressDao
    }

    class ProgressDao(@JvmField val database: Any?, @JvmField val deleteStatement: Any?)

    class DependencyDao(@JvmField val database: Any?) {
        @JvmField val dependents = HashMap<String, ArrayList<String>>()
        fun getDependents(id: String): List<String> = dependents[id] ?: ArrayList()
    }
}
