// Stand-in for FirebaseRemoteConfig's activate step (Firebase not served), under its renamed name: the fetched
// configs become the active ones.
package B7

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class b_2(private val remoteConfig: d_2) : SuccessContinuation<Any?, Any?> {
    override fun then(result: Any?): Task<Any?> = Tasks.forResult(remoteConfig.activate())
}
