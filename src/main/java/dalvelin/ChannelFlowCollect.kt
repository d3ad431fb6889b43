/*
 * Adapts a channel flow into a producer block that collects it into the producer's scope.
 */
package dalvelin

import kotlinx.coroutines.channels.ProducerScope
import flows.ChannelFlow

internal class ChannelFlowCollect<T>(
    private val flow: ChannelFlow<T>
) : suspend (ProducerScope<T>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<T>) {
        flow.collectTo(scope)
    }
}
