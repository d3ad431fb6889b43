// Stand-ins for a prioritised thread task and a settable future (library internals).
package threading

import android.os.StrictMode

class ThreadTask(@JvmField val threadPriority: Int, @JvmField val threadPolicy: StrictMode.ThreadPolicy?)

class TaskCompletion {
    @JvmField var result: Any? = null
    @JvmField var exception: Exception? = null
    fun set(value: Any?) { result = value }
    fun setException(e: Exception) { exception = e }
}
