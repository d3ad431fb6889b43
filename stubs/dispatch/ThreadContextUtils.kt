// Renamed name of kotlinx.coroutines' thread-context helpers (internal): updates and restores every
// ThreadContextElement of a context.
package dispatch

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * countOrElement is ignored; a list always comes back, where kotlinx.coroutines returns one
 * element's state bare.
 */
object ThreadContextUtils {
    /** Puts each element's state on this thread; returns the old states for [restoreThreadContext]. */
    @Suppress("UNCHECKED_CAST")
    fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? =
        context.fold(ArrayList<Pair<ThreadContextElement<Any?>, Any?>>()) { acc, e ->
            if (e is ThreadContextElement<*>) (e as ThreadContextElement<Any?>).let { acc.add(it to it.updateThreadContext(context)) }
            acc
        }

    @Suppress("UNCHECKED_CAST")
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        for ((element, state) in (oldState as List<Pair<ThreadContextElement<Any?>, Any?>>).asReversed()) {
            element.restoreThreadContext(context, state)
        }
    }
}
