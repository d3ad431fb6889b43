package dalvelin

import kotlinx.coroutines.channels.Channel
import coroutines.yield
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelSendCollector<T>(
    private val channel: Channel<IndexedValue<T>>,
    private val index: Int,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Tags each value with its source flow's index so the merged receiver can tell the flows
        // apart.
        channel.send(IndexedValue(index, value))
        // give the other collectors a chance to run
        yield()
    }
}
