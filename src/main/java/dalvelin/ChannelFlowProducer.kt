/*
 * Runs a channel flow by launching a producer coroutine that collects the flow into a new channel,
 * then emits everything received from that channel to the given collector.
 */
package dalvelin

import channels.ProducerCoroutine
import coroutines.CoroutineScope
import coroutines.CoroutineStart
import coroutines.CoroutineUtils
import flows.ChannelFlow
import flows.FlowChannels
import kotlinx.coroutines.flow.FlowCollector
import support.CoroutineHelpers

internal class ChannelFlowProducer<T>(
    private val collector: FlowCollector<T>,
    private val flow: ChannelFlow<T>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // a capacity of -3 is produced with a capacity of -2
        val capacity = if (flow.capacity == -3) -2 else flow.capacity

        val channel = CoroutineHelpers.channel(capacity, 4, flow.onBufferOverflow)

        // The producer's context merges the calling scope with the flow's own context.
        val collectContext = CoroutineUtils.newCoroutineContext(scope, flow.context)

        val job = ProducerCoroutine(collectContext, channel)

        job.start(CoroutineStart.ATOMIC, job, ChannelFlowCollect(flow))

        FlowChannels.emitAllImpl(collector, job, true)
    }
}
