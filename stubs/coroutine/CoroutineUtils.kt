// Renamed names of kotlinx.coroutines builders (launch$default, CoroutineScope()) and Dispatchers.Main: hand on to the real library.
package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * launch also treats a null context or start as the default, where kotlinx.coroutines' launch
 * throws NullPointerException.
 */
object CoroutineUtils {
    /** scope.launch(context, start, block) in its defaults form (mask bit 1: default context, bit 2: default start). */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = coroutines.CoroutineUtils.launch(scope, context, start, block, mask)

    /** CoroutineScope(context) */
    @JvmStatic
    fun scopeFor(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** CoroutineScope(Dispatchers.Default) */
    @JvmStatic
    fun defaultScope(): CoroutineScope = CoroutineScope(Dispatchers.Default)
}

object MainDispatchers {
    @JvmField
    val main: MainCoroutineDispatcher = Dispatchers.Main
}
