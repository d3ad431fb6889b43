// Stand-ins for Firebase Analytics connector listeners as Crashlytics uses them (Firebase not served).
package analytics

import android.os.Bundle

interface EventReceiver {
    fun onEvent(bundle: Bundle?, str: String)
}

interface AnalyticsDelegate : EventReceiver
