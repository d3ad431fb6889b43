// Renamed names of kotlinx.coroutines' shared-flow slot and undispatched-start continuation (internal API): small
// stand-ins used by dalvelin's flow internals.
package dalvelin

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** A collector's slot in a shared flow: taken and freed under the flow's lock. */
internal abstract class SharedFlowSlot<F> {
    abstract fun allocateLocked(flow: F): Boolean

    /** Frees the slot; returns the continuations to resume. */
    abstract fun freeLocked(flow: F): Array<Continuation<Unit>?>
}

/** Resumes [uCont] while reporting [context] as its context. */
internal class StackFrameContinuation<T>(private val uCont: Continuation<T>, override val context: CoroutineContext) :
    Continuation<T> {
    /**
     * This class is no CoroutineStackFrame here, unlike kotlinx.coroutines', so debug stack walks
     * end at it.
     */
    override fun resumeWith(result: Result<T>) = uCont.resumeWith(result)
}
