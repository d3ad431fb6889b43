// Renamed name of Firebase Remote Config's "ignore the result" continuations (kinds 21 and 22): complete with null.
package B0

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class d_2(@JvmField val kind: Int) : SuccessContinuation<Any?, Any?> {
    override fun then(result: Any?): Task<Any?> = Tasks.forResult(null)
}
