// Renamed name of WorkManager's DelayedWorkTracker: hands delayed work to its scheduler when the delay ends.
package scheduling

import app.core2.WorkRequest

class WorkScheduler(@JvmField val dispatcher: Dispatcher) {
    /** The scheduler the work goes to. */
    fun interface Dispatcher {
        fun enqueue(work: WorkRequest)
    }

    companion object {
        @JvmField
        val TAG = "WM-DelayedWorkTracker"
    }
}
