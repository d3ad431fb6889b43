/*
 * Provides one main-looper Handler, created on the first get() and shared afterwards.
 */
package threading

import android.os.Handler
import android.os.Looper

/** The shared handler of the main thread. */
object MainThreadExecutor {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun get(): Handler = handler
}
