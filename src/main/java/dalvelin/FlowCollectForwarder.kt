/*
 * Adapts a channel flow to a collector block by handing the collector to the flow's own collection
 * routine.
 */
package dalvelin

import flows.ChannelFlow
import kotlinx.coroutines.flow.FlowCollector

internal class FlowCollectForwarder<T>(
    private val flow: ChannelFlow<T>
) : suspend (FlowCollector<T>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>) {
        flow.flowCollect(collector)
    }
}
