// Stand-ins for Mintegral's report parameters and constants (not served).
package com.mbridge.msdk.foundation.same.report.metrics

class ReportParams {
    val values = LinkedHashMap<String, String?>()

    fun add(key: String, value: String?) { values[key] = value }
}

object ReportConstants {
    const val AUTO_PLAY_SHOW_TYPE = 2
}
