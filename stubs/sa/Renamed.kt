// Renamed names of kotlinx.coroutines (CoroutineScope helpers and launch, Dispatchers, Job, CancellableContinuation, CoroutineDispatcher): hand on to the real library.
package sa

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

typealias CancellableJob = Job

typealias k<T> = CancellableContinuation<T>

typealias w_2 = CoroutineDispatcher

object C_2 {
    /** SupervisorJob(): BillingManager.scope, which PurchaseQueryListener adds to Dispatchers.IO as a context. */
    @JvmStatic
    fun c(): Job = kotlinx.coroutines.SupervisorJob()

    /** scope.cancel() */
    @JvmStatic
    fun i(scope: CoroutineScope) = scope.cancel()

    /** scope.launch(context, start, block) in its defaults form (mask bit 1: default context, bit 2: default start). */
    @JvmStatic
    fun v(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = coroutines.CoroutineUtils.launch(scope, context, start, block, mask)
}

object L_2 {
    /** Dispatchers.Default */
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default

    /** Dispatchers.IO */
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
