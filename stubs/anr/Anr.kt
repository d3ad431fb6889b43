// Renamed names of Facebook's ANR handler and checker (Facebook SDK not served): a started flag and a periodic check
// on a single-thread scheduler; no stored reports.
package anr

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean

object AnrWatcher {
    @JvmField val started = AtomicBoolean(false)

    @JvmStatic
    fun sendStoredReports() {}
}

object AnrChecker {
    @JvmField val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /** One check: nothing is reported from this build. */
    @JvmField val checkTask = Runnable {}
}
