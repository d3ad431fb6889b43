// Renamed name of kotlinx.coroutines' internal ProducerCoroutine: a coroutine that sends into its channel and closes
// the channel when it ends; built on the library's public AbstractCoroutine.
package channels

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.SendChannel
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
class ProducerCoroutine<E>(parentContext: CoroutineContext, @JvmField val ch: Channel<E>) :
    AbstractCoroutine<Unit>(parentContext, true, true), ProducerScope<E>, SendChannel<E> by ch {
    override val channel: SendChannel<E> get() = this
    override fun onCompleted(value: Unit) { ch.close() }
    /**
     * If close refuses the cause and it is unhandled, it is lost; kotlinx.coroutines reports it
     * through handleCoroutineException.
     */
    override fun onCancelled(cause: Throwable, handled: Boolean) { ch.close(cause) }
}
