// Stand-ins for Firebase Messaging internals (not served): completing a wakeful intent, and the in-flight token requests keyed by scope.
package app.requests

import android.content.Intent

fun interface IntentCompletion {
    fun complete(intent: Intent)
}

class PendingRequests {
    @JvmField val requests: MutableMap<String, Any?> = HashMap()
}
