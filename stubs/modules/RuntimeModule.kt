// Stand-in for DataTransport's Dagger runtime module (not served): the parts the runtime is built from.
package modules

class RuntimeModule(
    @JvmField val source: Any?, @JvmField val eventClock: Any?, @JvmField val uptimeClock: Any?, @JvmField val backends: Any?,
    @JvmField val scheduler: Any?, @JvmField val uploader: Any?, @JvmField val initializer: Any?,
)
