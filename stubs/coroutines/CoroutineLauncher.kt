// Renamed names of kotlinx.coroutines' launch$default / CoroutineScope() and of Job: hand on to the real library.
package coroutines

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/** Job, as Java callers hold it. */
interface JobHandle : Job

/** The Job launch() returned, under the renamed Job names. */
@OptIn(InternalCoroutinesApi::class)
class LaunchedJob(@JvmField val job: Job) : JobHandle, Job by job

/**
 * launch returns a wrapper, not the coroutine's own Job, so it is neither identical nor equal to
 * coroutineContext[Job].
 */
object CoroutineLauncher {
    /** scope.launch(context, start, block) in its defaults form (mask bit 1: default context, bit 2: default start). */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): LaunchedJob = LaunchedJob(CoroutineUtils.launch(scope, context, start, block, mask))

    /** CoroutineScope(context) */
    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)
}
