// Renamed names of kotlinx.coroutines' delay, launch and CoroutineScope(): hand on to the real library.
package concurrent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineUtils {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(context, start, block)

    /** CoroutineScope(Dispatchers.Default) */
    fun createScope(): CoroutineScope = CoroutineScope(Dispatchers.Default)
}
