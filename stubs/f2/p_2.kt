// Renamed name of Crashlytics' "send the cached reports" continuation (Firebase not served): nothing to send.
package f2

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class p_2(private val owner: Any?) : SuccessContinuation<Any?, Any?> {
    override fun then(result: Any?): Task<Any?> = Tasks.forResult(null)
}
