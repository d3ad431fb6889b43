// Renamed name of Facebook's instrumentation report file filters: kind 10 error reports, kind 7 crash-shield reports.
package filters

import java.io.File
import java.io.FilenameFilter

class ReportFileFilter(private val kind: Int) : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean = when (kind) {
        10 -> name.startsWith("error_log_") && name.endsWith(".json")
        else -> name.startsWith("shield_log_") && name.endsWith(".json")
    }
}
