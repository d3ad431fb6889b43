// Renamed name of Facebook's ErrorReportData: one stored error report.
package errors

class ErrorReport {
    @JvmField var filename: String? = null
    @JvmField var timestamp: Long? = null
    @JvmField var errorMessage: String? = null

    /**
     * The message goes in unescaped, unlike the SDK's JSONObject output.
     */
    override fun toString(): String = "{\"timestamp\":$timestamp,\"error_message\":\"$errorMessage\"}"
}
