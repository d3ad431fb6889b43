// Renamed name of the context kotlinx.coroutines' LimitedDispatcher reports worker failures in
// (EmptyCoroutineContext).
package diagnostics

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object Logger {
    @JvmField
    val LOGGER: CoroutineContext = EmptyCoroutineContext
}
