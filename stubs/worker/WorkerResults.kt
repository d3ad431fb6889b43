// Stand-ins for WorkManager's ListenableWorker.Result kinds under other names, and its Logger (handed on).
package worker

import androidx.work.Data

class SuccessResult(@JvmField val outputData: Data)

class RetryResult

object WorkLogger {
    @JvmStatic fun get(): androidx.work.Logger = androidx.work.Logger.get()
}
