/*
 * Runs the given action, then passes the scope to C_2.i; the finally step runs even when the
 * action throws.
 */
package app.evolution

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import sa.C_2

suspend fun playbackActionJob(
    scope: CoroutineScope,
    counter: Ref.IntRef,
    action: () -> Unit,
) {
    try {
        action()
        C_2.i(scope)
    } finally {
        // The caller owns the counter, so increments build up across calls that share it.
        val count = ++counter.element
        if (count >= 1) {
            C_2.i(scope)
        }
    }
}
