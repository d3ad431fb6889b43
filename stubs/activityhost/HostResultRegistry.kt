// Renamed name of androidx.activity's ActivityResultRegistry internals (private in the served library): the request code and key maps, the launched keys and the results waiting for a callback.
package activityhost

import android.content.Intent
import android.os.Bundle
import activityresult.CallbackEntry

abstract class HostResultRegistry {
    @JvmField val requestCodeToKey: MutableMap<Int, String> = HashMap()
    @JvmField val keyToCallback: MutableMap<String, CallbackEntry> = HashMap()
    @JvmField val launchedKeys: MutableList<String> = ArrayList()
    @JvmField val pendingResults = Bundle()
    @JvmField val parsedResults: MutableMap<String, Any?> = HashMap()

    /** Hands a result to the callback registered for the request code. */
    abstract fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
