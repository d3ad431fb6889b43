// Renamed name of kotlinx.coroutines' default scheduler (Dispatchers.Default): dispatches through the real one.
package scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

class PlayerState(private val delegate: CoroutineDispatcher) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = delegate.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = delegate.dispatch(context, block)

    override fun toString(): String = delegate.toString()
}
