// Stand-in for Crashlytics' AnalyticsEventLogger (Firebase not served).
package analytics

import android.os.Bundle

interface EventLogger {
    fun logEvent(bundle: Bundle)
}
