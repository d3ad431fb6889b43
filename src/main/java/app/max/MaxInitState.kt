/*
 * Plain process-wide fields that start as not initialized, with no waiting callback.
 */
package app.max

import app.listener.MaxInitCallback

/** Whether the AppLovin SDK has initialized, and who waits for it. */
object MaxInitState {
    @JvmField
    var initialized = false

    @JvmField
    var pendingCallback: MaxInitCallback? = null
}
