/*
 * Each time the controller reaches STARTED, repeatOnLifecycle runs a ReleaseWaitCoroutine built
 * from the calling scope and the controller. One counter is shared by every repeat, and each run
 * is cancelled when the controller drops below STARTED.
 */
package app.evolution

import androidx.lifecycle.repeatOnLifecycle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class LifecycleLaunchCoroutine(
    private val lifecycleOwner: PlayerController,
    private val viewModel: PlayerController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val completionCounter = Ref.IntRef()
        val onStopCoroutine = ReleaseWaitCoroutine(scope, completionCounter, viewModel)
        lifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED, onStopCoroutine)
    }
}
