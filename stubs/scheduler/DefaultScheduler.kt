// Stand-in for DataTransport's DefaultScheduler (not served): its backend registry and guard.
package scheduler

import java.util.logging.Logger

class DefaultScheduler(@JvmField val guard: Any?) {
    @JvmField val backendRegistry = HashMap<String, Any?>()

    companion object {
        @JvmField val LOGGER: Logger = Logger.getLogger("DefaultScheduler")
    }
}
