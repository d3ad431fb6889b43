// Stand-in for Crashlytics' analytics-origin event logger (Firebase not served).
package eventlog

import android.os.Bundle

fun interface OriginEventLogger {
    fun logEvent(bundle: Bundle)
}
