// Stand-ins for Vungle SDK executor internals (not served, obfuscated names): runs a task, telling the fallback when it fails.
package com.vungle.ads.internal.executor

import callbacks.VoidCallback
import java.util.concurrent.Callable

class l

object i_2 {
    fun a(task: Callable<*>?, onError: VoidCallback?): Any? =
        try {
            task?.call()
        } catch (e: Exception) {
            onError?.invoke()
            null
        }
}
