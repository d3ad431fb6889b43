/*
 * Logs each connection result under the BillingManager tag, then passes it on unchanged to the
 * handler on the caller's thread.
 */
package connect

import android.util.Log

/**
 * Reports the outcome of a billing connection attempt to its handler (BillingSyncHandler).
 */
object ConnectionNotifier {
    @JvmStatic
    fun dispatch(handler: (Boolean, String) -> Unit, isSuccess: Boolean, message: String) {
        Log.i("BillingManager", "Connection result: $isSuccess -> $message")
        handler.invoke(isSuccess, message)
    }
}
