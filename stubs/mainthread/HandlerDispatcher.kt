// Renamed name of kotlinx.coroutines.android.HandlerDispatcher (the type of Dispatchers.Main): dispatches through the real main dispatcher.
package mainthread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Unlike the real HandlerDispatcher, which posts to an Android Handler, this stub forwards every
 * call to delegate.
 */
open class HandlerDispatcher(private val delegate: MainCoroutineDispatcher = Dispatchers.Main) : MainCoroutineDispatcher() {
    override val immediate: MainCoroutineDispatcher
        get() = delegate.immediate

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = delegate.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = delegate.dispatch(context, block)

    override fun toString(): String = delegate.toString()
}
