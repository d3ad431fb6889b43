// Renamed name of Fast Android Networking's ANRequest: the request a helper executes (only the members its callers use).
package requests

import okhttp3.CacheControl
import okhttp3.Call

open class RequestParams(private val url: String) {
    /** Header values by name. */
    @JvmField var headers: Map<String, List<String>?>? = null
    @JvmField var cacheControl: CacheControl? = null
    /** The call made for this request, once started. */
    @JvmField var call: Call? = null

    fun getUrl() = url

    /** The listener the JSON response is delivered to. */
    @JvmField var callback: RequestCallback? = null
    /** Whether the completion listener was added. */
    @JvmField var loaded = false
    private val listeners = ArrayList<config.ConfigListener>()

    fun addListener(listener: config.ConfigListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    /** Finishes the request: each completion listener hears it once. */
    fun dispatch() {
        val pending = synchronized(listeners) { ArrayList(listeners).also { listeners.clear() } }
        pending.forEach { it.onComplete(this) }
    }
}
