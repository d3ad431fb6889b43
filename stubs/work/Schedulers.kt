// Renamed names of WorkManager's Scheduler and Schedulers: hand on to the real library.
package work

import androidx.work.Configuration
import androidx.work.impl.WorkDatabase

typealias Scheduler = androidx.work.impl.Scheduler

object Schedulers {
    @JvmStatic fun schedule(configuration: Configuration?, database: WorkDatabase?, schedulers: List<Scheduler>) =
        androidx.work.impl.Schedulers.schedule(configuration!!, database!!, schedulers)
}
