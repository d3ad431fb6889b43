package app.evolution

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs RepeatOnLifecycleBlock through repeatOnLifecycle(STARTED) for activity, passing it a freshly created shared ref.
 */
suspend fun RepeatOnLifecycleContinuation(
    scope: CoroutineScope,
    activity: FragmentActivity,
    fragmentActivity: FragmentActivity
) {
    val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
    activity.repeatOnLifecycle(
        Lifecycle.State.STARTED,
        RepeatOnLifecycleBlock(scope, ref, null, fragmentActivity)
    )
}
