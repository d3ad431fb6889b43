// Renamed name of kotlinx.coroutines' ChannelFlow/ChannelFlowOperator (internal API): a flow produced into a channel.
package flows

import channels.ProducerScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlin.coroutines.CoroutineContext

abstract class ChannelFlow<T>(
    @JvmField val context: CoroutineContext,
    @JvmField val capacity: Int,
    @JvmField val onBufferOverflow: BufferOverflow,
) {
    /** Produces the values into [scope]. */
    abstract suspend fun collectTo(scope: ProducerScope<T>)

    /** Collects the upstream straight into [collector]. */
    abstract suspend fun flowCollect(collector: FlowCollector<T>)
}
