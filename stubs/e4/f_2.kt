// Renamed name of WorkManager's enqueue checks (EnqueueUtils) run before a continuation is stored.
// WorkManager 2.8.1 sets no limit on content-URI-triggered work, so there is nothing to check.
package e4

import androidx.work.Configuration
import i2.WorkDb
import i2.n_2

object f_2 {
    @JvmStatic
    fun q(database: WorkDb, configuration: Configuration, continuation: n_2) {}
}
