/*
 * Holds the latest billing connection state. update is the only writer and logs each change under
 * the tag BillingManager. @Volatile publishes the new state across threads.
 */
package status

import android.util.Log
import state.ConnectionState

/**
 * The current state of the billing connection (null before the first attempt).
 */
object ConnectionStatus {
    @Volatile
    @JvmStatic
    var state: ConnectionState? = null
        private set

    @JvmStatic
    fun update(newState: ConnectionState) {
        Log.d("BillingManager", "Connection state: $newState")
        state = newState
    }
}
