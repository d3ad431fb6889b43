// Renamed name of androidx.loader's ModernAsyncTask (the background task of an AsyncTaskLoader): the flags and
// result hand-off the app's merged class reads.
package androidx.loader.content

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean

open class a_2(@JvmField val j: BackgroundLoad) {
    /** The work of the task's loader. */
    fun interface BackgroundLoad {
        fun onLoadInBackground(): Any?
    }

    /** Set when the task was cancelled. */
    @JvmField
    val f = AtomicBoolean()

    /** Set once the task started running. */
    @JvmField
    val g = AtomicBoolean()

    /** postResult: hands the result to onPostExecute on the main thread. */
    fun a(result: Any?) {
        // Posts onPostExecute even if f is set, where ModernAsyncTask's finish would call
        // onCancelled instead.
        Handler(Looper.getMainLooper()).post { onPostExecute(result) }
    }

    open fun onPostExecute(result: Any?) {}
}
