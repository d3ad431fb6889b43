/*
 * On each STARTED, playbackActionJob gets this outer scope, a counter kept across passes and a
 * lambda that invokes the holder.
 */
package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.RefreshStateJob(
    activity: LifecycleOwner,
    holder: EvolutionStateHolder<*>
) {
    val restartCount = Ref.IntRef()
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) { playbackActionJob(this@RefreshStateJob, restartCount) { holder() } }
}
