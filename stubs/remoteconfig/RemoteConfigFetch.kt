// Stand-ins for Firebase Remote Config's fetch-and-activate internals (Firebase not served): the caches of fetched
// and activated configs, and the activation step (it activates nothing).
package remoteconfig

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/** The remote config holder itself (the app's Firebase Remote Config stand-in, B7.d_2). */
typealias ConfigFetcher = B7.d_2

class ConfigContinuation(
    @JvmField val kind: Int, @JvmField val fetcher: ConfigFetcher, @JvmField val fetched: Task<*>, @JvmField val activated: Task<*>,
) : Continuation<List<Task<*>>, Task<Any?>> {
    /**
     * Always gives false and reads neither task. Remote Config's activate returns true after it
     * copies a newer fetched config into the activated cache.
     */
    override fun then(task: Task<List<Task<*>>>): Task<Any?> = Tasks.forResult(false)
}
