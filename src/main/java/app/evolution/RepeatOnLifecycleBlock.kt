/*
 * Stores the activity in the shared ObjectRef for code holding the same ref, then cancels the
 * launching scope in both the body and finally, so repeatOnLifecycle ends after the first pass
 * even if the store throws.
 */
package app.evolution

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * The block RepeatOnLifecycleContinuation runs while its activity is started: it keeps the
 * activity in the shared ref and then stops the launching scope, so it runs once.
 */
class RepeatOnLifecycleBlock(
    private val scope: CoroutineScope,
    private val ref: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val completion: Any?,
    private val activity: FragmentActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(innerScope: CoroutineScope) {
        try {
            ref.element = activity
            scope.cancel()
        } finally {
            scope.cancel()
        }
    }
}
