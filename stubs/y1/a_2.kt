// Renamed name of a Task continuation of the Firebase internals (not served): passes the task's result on. kind is its slot in the merged class.
package y1

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class a_2(@JvmField val kind: Int) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? = task.result
}
