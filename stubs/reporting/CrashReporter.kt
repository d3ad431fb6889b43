// Renamed name of Facebook's crash report sender (Facebook SDK not served): no stored reports to send.
package reporting

object CrashReporter {
    @JvmStatic
    fun sendStoredReports() {}
}
