// Renamed name of Crashlytics' StackTraceTrimmingStrategy (Firebase not served): shortens a stack trace.
package g7

interface a_2 {
    fun s(stackTrace: Array<StackTraceElement>): Array<StackTraceElement>
}
