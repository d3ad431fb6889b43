// Stand-ins for Firebase Remote Config's realtime-update internals (Firebase not served): the clients the
// realtime handler is built from, and its start task.
package config

import android.content.Context
import installations.InstallationsApi
import platform.AppInstance
import java.util.concurrent.ScheduledExecutorService

class CacheClient

class FetchHandler

class MetadataClient

class RealtimeHttpClient(
    @JvmField val app: AppInstance, @JvmField val installations: InstallationsApi, @JvmField val fetchHandler: FetchHandler,
    @JvmField val cacheClient: CacheClient, @JvmField val context: Context, @JvmField val listeners: MutableSet<Any?>,
    @JvmField val metadataClient: MetadataClient, @JvmField val executor: ScheduledExecutorService,
)

class IndexedRunnable(@JvmField val owner: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
