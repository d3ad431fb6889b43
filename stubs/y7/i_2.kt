// Renamed name of Firebase Messaging's in-app service binding (not served): the stand-in cannot bind to a messaging service, so its task completes at once with no result.
package y7

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object i_2 {
    @JvmStatic
    fun a(context: Context, intent: Intent, foreground: Boolean): Task<Any?> = Tasks.forResult(null)
}
