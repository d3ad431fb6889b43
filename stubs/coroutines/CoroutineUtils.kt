// Renamed names of kotlinx.coroutines builders (launch$default, newCoroutineContext, asCoroutineDispatcher, CoroutineScope()): hand on to the real library.
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * launch turns a null context or start into the default even with its mask bit clear, where
 * kotlinx.coroutines' launch throws NullPointerException.
 */
object CoroutineUtils {
    /**
     * scope.launch(context, start, block) in its defaults form: bit 1 of mask leaves the context at its
     * default, bit 2 the start.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launch(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun newCoroutineContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext =
        scope.newCoroutineContext(context)

    @JvmStatic
    fun asCoroutineDispatcher(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()

    /** CoroutineScope(context) */
    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)
}
