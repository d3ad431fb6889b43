// Stand-ins for DataTransport's TransportRuntime and its Clock (not served).
package runtime

import scheduling.WorkInitializer
import wiring.LazyDependency

fun interface RuntimeClock {
    fun getTime(): Long
}

class RuntimeInstance(
    @JvmField val source: LazyDependency, @JvmField val backends: LazyDependency, @JvmField val scheduler: LazyDependency,
    @JvmField val uploader: LazyDependency, @JvmField val eventClock: RuntimeClock, @JvmField val uptimeClock: RuntimeClock,
    @JvmField val initializer: WorkInitializer,
)
