// Stand-ins for DataStore's SimpleActor message and its consume loop (internal to DataStore).
package actor

import kotlinx.coroutines.CoroutineScope

class ActorMessage(@JvmField val value: Any?)

class ConsumeMessagesTask(@JvmField val owner: Any?, @JvmField val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * Empty: consumes no messages, unlike DataStore's consume loop.
     */
    override suspend fun invoke(scope: CoroutineScope) {}
}
