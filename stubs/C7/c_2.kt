// Stand-in for Firebase Remote Config's ConfigCacheClient (Firebase not served), under its renamed name: holds one
// config container (defaults, fetched or active) in memory.
package C7

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class c_2 {
    @Volatile private var container: e_2? = null

    /** put: keeps the container. */
    fun d(newContainer: e_2): Task<Any?> {
        container = newContainer
        return Tasks.forResult(newContainer)
    }

    /** get, as a task. */
    fun b(): Task<Any?> = Tasks.forResult(container)

    fun get(): Task<Any?> = b()

    /** The container now (blocking get). */
    fun c(): e_2? = container
}
