// Renamed names of WorkManager's SystemJobScheduler helpers: the app's JobScheduler, its pending
// WorkManager jobs and cancelling one (the library keeps these private: same work, done here).
package l2

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.work.impl.background.systemjob.SystemJobService

object a_2 {
    /** The JobScheduler WorkManager schedules its jobs with (its own namespace from API 34). */
    @JvmStatic
    fun b(context: Context): JobScheduler {
        val scheduler = context.getSystemService(JobScheduler::class.java)
        return if (Build.VERSION.SDK_INT >= 34) scheduler.forNamespace("androidx.work.systemjobscheduler") else scheduler
    }
}

object c_2 {
    /** The pending jobs of WorkManager's SystemJobService; null when they can't be read. */
    @JvmStatic
    fun d(context: Context, jobScheduler: JobScheduler?): List<JobInfo>? {
        val jobs = try {
            jobScheduler?.allPendingJobs
        } catch (t: Throwable) {
            Log.e("WM-SystemJobScheduler", "getAllPendingJobs() is not reliable on this device.", t)
            null
        } ?: return null
        val service = ComponentName(context, SystemJobService::class.java)
        return jobs.filter { it.service == service }
    }

    /** Cancels the job; a failure is logged. */
    @JvmStatic
    fun a(jobScheduler: JobScheduler?, id: Int) {
        try {
            jobScheduler?.cancel(id)
        } catch (t: Throwable) {
            Log.e("WM-SystemJobScheduler", "Exception while trying to cancel job ($id)", t)
        }
    }
}
