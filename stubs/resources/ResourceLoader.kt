// Stand-in for an ad SDK's signal loader (the SDK is not served): cached requests by key, and the
// requests and signals it keeps, under its lock.
package resources

import android.content.Context
import app.core2.WorkRequest

class ResourceLoader(@JvmField val context: Context, @JvmField val host: Host, @JvmField val config: Any?) {
    @JvmField
    val lock = Any()

    @JvmField
    val requests = HashMap<Any?, WorkRequest>()

    @JvmField
    val signals = HashMap<Any?, Any?>()

    class Host(@JvmField val cache: Cache)

    class Cache {
        @JvmField
        val lock = Any()

        private val entries = HashMap<String, Entry>()

        fun lookup(key: String): Entry? = entries[key]

        fun put(key: String, request: WorkRequest) {
            entries[key] = Entry(request)
        }
    }

    class Entry(@JvmField val request: WorkRequest)
}
