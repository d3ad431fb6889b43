// Renamed name of Crashlytics' MiddleOutStrategy (Firebase not served): keeps the first and last frames.
package Z

class b_2(private val maxFrames: Int) : g7.a_2 {
    override fun s(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stackTrace.size <= maxFrames) return stackTrace
        val half = maxFrames / 2
        return stackTrace.copyOfRange(0, half) + stackTrace.copyOfRange(stackTrace.size - (maxFrames - half), stackTrace.size)
    }
}
