// Stand-ins for Firebase Messaging's ServiceStarter and WakeLockHolder (FCM internals): the queued intents, the cached
// service class name, and a plain service start.
package messaging

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import java.util.ArrayDeque

class MessagingServiceManager {
    @JvmField val content = ArrayDeque<Intent>()
    @JvmField var serviceClassName: Any? = null

    fun hasWakeLockPermission(context: Context) =
        context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED

    companion object {
        private val instance = MessagingServiceManager()
        @JvmStatic fun getInstance() = instance
    }
}

object IntentHandler {
    /**
     * Takes no wake lock, unlike FCM's WakeLockHolder, which holds one while the service starts.
     */
    @JvmStatic fun startWakefulService(context: Context, intent: Intent): ComponentName? = context.startService(intent)
}
