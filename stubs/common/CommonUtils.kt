// Stand-in for Crashlytics' CommonUtils.closeOrLog (Firebase not served).
package common

import java.io.Closeable

object CommonUtils {
    @JvmStatic fun closeOrLog(c: Closeable?, message: String) {
        // Catches every Exception here, not only the IOException that Crashlytics' closeOrLog
        // catches.
        try { c?.close() } catch (e: Exception) { android.util.Log.e("FirebaseCrashlytics", message, e) }
    }
}
