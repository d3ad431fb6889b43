// Stand-in for Firebase Sessions' lifecycle-event send coroutine (Firebase not served): sends nowhere.
package sessions

import kotlinx.coroutines.CoroutineScope

class SendLifecycleEvents(@JvmField val client: Any?, @JvmField val messages: List<Any?>, @JvmField val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
