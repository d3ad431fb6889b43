// Stand-in for Firebase Remote Config's fetch continuation (Firebase not served), under its renamed name: runs the
// fetch (which finds no server) and keeps the result as the fetched configs.
package C7

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class g_2(
    private val handler: i_2,
    private val minimumFetchIntervalInSeconds: Long,
    private val headers: Map<String, String>
) : Continuation<Any?, Task<Any?>> {
    /**
     * Ignores the minimum fetch interval and overwrites the fetched configs on every call.
     * Firebase reuses fetched configs younger than that interval.
     */
    override fun then(task: Task<Any?>): Task<Any?> = handler.f.d(handler.fetch(headers))
}
