package app.evolution

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Z_2
import kotlinx.coroutines.CoroutineScope

/**
 * Runs RepeatOnLifecycleBlock through Z_2.l for activity, passing it a freshly created shared ref.
 */
suspend fun RepeatOnLifecycleContinuation(
    scope: CoroutineScope,
    activity: FragmentActivity,
    fragmentActivity: FragmentActivity
) {
    val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
    Z_2.l(
        activity,
        RepeatOnLifecycleBlock(scope, ref, null, fragmentActivity)
    )
}
