// Stand-ins for Crashlytics' report result and report task source (not served).
package reports

import com.google.android.gms.tasks.Task
import java.io.File

/** A report sent: its session and the file it was read from. */
class ReportResult(@JvmField val sessionId: String, @JvmField val reportFile: File)

/** Starts sending a report. */
fun interface ReportTaskFactory {
    fun call(): Task<*>
}
