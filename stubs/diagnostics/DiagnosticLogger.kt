// Stand-in for Crashlytics' Logger (not served): logs to android.util.Log under "FirebaseCrashlytics".
package diagnostics

import android.util.Log

class DiagnosticLogger private constructor() {
    /**
     * Always logs here; Crashlytics logs debug only when Log.isLoggable allows it.
     */
    fun debug(message: String) { Log.d(TAG, message) }
    fun warn(t: Throwable?, message: String) { Log.w(TAG, message, t) }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        @JvmField val instance = DiagnosticLogger()
    }
}
