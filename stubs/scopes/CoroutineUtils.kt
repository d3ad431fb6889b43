// Renamed names of kotlinx.coroutines.CoroutineScope and CoroutineContext.cancel(): hand on to the real library.
package scopes

import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

object CoroutineUtils {
    /** context.cancel(cause) */
    @JvmStatic
    fun cancel(context: CoroutineContext, cause: java.util.concurrent.CancellationException?) = context.cancel(cause)
}
