// Renamed name of kotlinx.coroutines' stack-trace helper (internal): makes an artificial frame named after a marker.
package diagnostics

object StackTraceUtils {
    /** The top frame of [e], renamed to the marker [name]. */
    fun capture(e: Throwable, name: String): StackTraceElement {
        val top = e.stackTrace[0]
        return StackTraceElement("_COROUTINE.$name", "_", top.fileName, top.lineNumber)
    }
}
