// Stand-in for Crashlytics' CrashlyticsController (Firebase not served): sends no reports; completes its task.
package X6

import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

class CrashReportController(@JvmField val workers: Workers) {
    @JvmField val reportSender = ReportSender()
    @JvmField val completionSource = TaskCompletionSource<Any?>()

    class Workers(@JvmField val executor: Executor)

    class ReportSender {
        fun sendReports(executor: Executor, dataTransport: Any?) {}
    }

    companion object {
        @JvmStatic fun prepare(controller: CrashReportController) {}
    }
}
