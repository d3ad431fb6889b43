// Renamed name of Facebook's CrashHandler (Facebook SDK not served): the default uncaught-exception handler it
// installs, which hands every exception on to the previous handler.
package crash

class UncaughtCrashHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        // Only forwards here; Facebook's CrashHandler first saves a crash report when the
        // exception involves the SDK.
        previous?.uncaughtException(t, e)
    }

    companion object {
        @JvmField val LOCK = Any()
        @JvmField var installed: UncaughtCrashHandler? = null
    }
}
