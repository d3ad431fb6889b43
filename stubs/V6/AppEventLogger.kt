// Stand-in for Crashlytics' analytics event logger (Firebase not served).
package V6

import android.os.Bundle

interface AppEventLogger {
    fun logAppEvent(params: Bundle)
}
