// Stand-in for DataTransport's JobInfoSchedulerService (not served): a JobService that has no work of its own.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobParameters
import android.app.job.JobService

open class JobInfoSchedulerService : JobService() {
    /**
     * Ends every job at once with no work, unlike DataTransport, which uploads pending events.
     */
    override fun onStartJob(params: JobParameters?) = false
    override fun onStopJob(params: JobParameters?) = false

    companion object {
        @JvmField var b: Any? = null
    }
}
