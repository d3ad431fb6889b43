// Renamed name of Material's SnackbarManager (package-private in the library, so not reachable): a
// stand-in queue that shows one snackbar at a time and times it out.
package y7

import android.os.Handler
import android.os.Looper
import android.os.Message
import v6.d_2
import v6.i_2

/**
 * Material's SnackbarManager also has show, dismiss, pauseTimeout and restoreTimeoutIfPaused; none
 * exist here, so d and f change only through direct writes or p().
 */
class n_2 private constructor() {
    /** The lock. */
    @JvmField
    val b = Any()

    /** The handler of the timeouts. */
    @JvmField
    val c: Handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == MSG_TIMEOUT) {
            handleTimeout(msg.obj as i_2)
            true
        } else {
            false
        }
    }

    /** The record shown now. */
    @JvmField
    var d: Any? = null

    /** The record waiting to show. */
    @JvmField
    var f: Any? = null

    /** Whether the callback's snackbar is the one shown now. */
    fun k(callback: d_2?): Boolean {
        val current = d as i_2?
        return current != null && callback != null && current.a.get() === callback
    }

    /** Schedules the record's timeout (none for an indefinite one, -2). */
    fun o(record: i_2) {
        if (record.b == -2) return
        val timeout = when {
            record.b > 0 -> record.b.toLong()
            record.b == -1 -> SHORT_DURATION_MS
            else -> LONG_DURATION_MS
        }
        c.removeCallbacksAndMessages(record)
        c.sendMessageDelayed(Message.obtain(c, MSG_TIMEOUT, record), timeout)
    }

    /** Dismisses the record's snackbar with this event; false when it is gone. */
    fun b(record: i_2, event: Int): Boolean {
        val callback = record.a.get() ?: return false
        c.removeCallbacksAndMessages(record)
        callback.dismiss(event)
        return true
    }

    /** Shows the waiting record, if any. */
    fun p() {
        val next = f as i_2? ?: return
        d = next
        f = null
        val callback = next.a.get()
        if (callback != null) callback.show() else d = null
    }

    /** The snackbar of this callback was shown: its timeout starts. */
    fun i(callback: d_2) {
        synchronized(b) {
            if (k(callback)) o(d as i_2)
        }
    }

    /** The snackbar of this callback was dismissed: the next one shows. */
    fun h(callback: d_2) {
        // Material's manager handles only the current record here; this one also drops a matching
        // waiting record.
        synchronized(b) {
            if (k(callback)) {
                d = null
                if (f != null) p()
            } else if ((f as i_2?)?.a?.get() === callback) {
                f = null
            }
        }
    }

    private fun handleTimeout(record: i_2) {
        synchronized(b) {
            if (d === record || f === record) b(record, DISMISS_EVENT_TIMEOUT)
        }
    }

    companion object {
        private const val MSG_TIMEOUT = 0
        private const val DISMISS_EVENT_TIMEOUT = 2
        private const val SHORT_DURATION_MS = 1500L
        private const val LONG_DURATION_MS = 2750L

        private val instance = n_2()

        @JvmStatic
        fun g(): n_2 = instance
    }
}
