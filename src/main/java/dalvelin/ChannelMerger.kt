/*
 * Merge worker: collects the flow at its index into the shared channel, each value tagged with
 * that index.
 */
package dalvelin

import kotlinx.coroutines.channels.Channel
import coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicInteger

internal class ChannelMerger<T>(
    private val flows: Array<Flow<T>>,
    private val index: Int,
    private val remainingWorkers: AtomicInteger,
    private val channel: Channel<IndexedValue<T>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val flow = flows[index]
            flow.collect(ChannelSendCollector(channel, index))
        } finally {
            // the last finished worker closes the channel
            if (remainingWorkers.decrementAndGet() == 0) {
                // Runs in finally, so a failing collection still counts down; closing with no
                // cause ends the channel normally, e.g. a counter of 3 closes on the third
                // finished worker.
                channel.close(null)
            }
        }
    }
}
