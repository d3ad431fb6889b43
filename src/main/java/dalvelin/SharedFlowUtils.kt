/*
 * Holds shared values for flows: a shared empty continuation array, two named marker symbols, and
 * a helper that runs a block with the thread context swapped in.
 */
package dalvelin

import dispatch.ThreadContextUtils
import symbols.Symbol
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@JvmField
internal val EMPTY_RESUMES = Array<Continuation<Unit>?>(0) { null }

@JvmField
internal val NULL = Symbol("NULL", 4)

@JvmField
internal val UNINITIALIZED = Symbol("UNINITIALIZED", 4)

/** Starts [block] with [value] in [context] without dispatching, with the thread context updated meanwhile. */
internal suspend fun <T, V> withThreadContext(
    context: CoroutineContext,
    value: V,
    countOrElement: Any?,
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { uCont ->
    val oldValue = ThreadContextUtils.updateThreadContext(context, countOrElement)
    try {
        block.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(uCont, context))
    } finally {
        // Restores the previous thread context in every case, including when the block throws or
        // suspends; a suspended block later resumes through the wrapping continuation.
        ThreadContextUtils.restoreThreadContext(context, oldValue)
    }
}
