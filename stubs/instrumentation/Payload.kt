// Stand-ins for Facebook's instrumentation report store (Facebook SDK not served): the report directory, reading
// a report and sending a batch of them; nothing is sent, no reports exist.
package instrumentation

import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/** A payload to encode (DataTransport event payload). */
class Payload(@JvmField val values: Map<String, Any?> = emptyMap())

object ResultUtils {
    /** The directory of stored reports: none in this build. */
    @JvmStatic
    fun getReportDir(): File? = null

    @JvmStatic
    fun readReport(name: String): JSONObject? = null

    @JvmStatic
    fun sendReports(name: String, reports: JSONArray, callback: Any?) {}
}
