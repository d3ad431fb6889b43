// Stand-in for Crashlytics' Logger (Firebase not served): logs under its tag.
package logging

import android.util.Log

class CrashLogger {
    /**
     * Always logs; Crashlytics' Logger logs debug lines only when the tag is loggable at DEBUG.
     */
    fun debug(message: String) { Log.d("FirebaseCrashlytics", message) }
    fun warn(t: Throwable?, message: String) { Log.w("FirebaseCrashlytics", message, t) }

    companion object {
        @JvmField val shared = CrashLogger()
    }
}
