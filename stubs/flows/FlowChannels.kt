// Renamed name of kotlinx.coroutines' emitAll(channel) helper: hands on to the real emitAll.
package flows

import channels.ProducerCoroutine
import kotlinx.coroutines.flow.emitAll

object FlowChannels {
    /** Emits every value of the producer's channel; with [consume], the channel is cancelled when this ends. */
    @Suppress("UNCHECKED_CAST")
    suspend fun emitAllImpl(collector: FlowCollector<*>, producer: ProducerCoroutine<*>, consume: Boolean) {
        val out = collector as FlowCollector<Any?>
        val channel = producer.ch as channels.Channel<Any?>
        if (consume) out.emitAll(channel) else for (value in channel) out.emit(value)
    }
}
