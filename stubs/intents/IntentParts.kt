// Stand-ins for Firebase Messaging's WakeLockHolder completion and a task's completion source holder (FCM internals).
package intents

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

object IntentHandler {
    @JvmField val completed = mutableListOf<Intent>()
    /**
     * Only records the intent; FCM's version releases its wake lock.
     */
    @JvmStatic fun complete(intent: Intent) { completed.add(intent) }
}

class TaskSource<T> {
    @JvmField val completionSource = TaskCompletionSource<T>()
}
