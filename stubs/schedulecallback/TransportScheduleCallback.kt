// Stand-in for DataTransport's TransportScheduleCallback (not served).
package schedulecallback

fun interface TransportScheduleCallback {
    fun onSchedule(error: Exception?)
}
