/*
 * Once the controller reaches STARTED, ReleasePlayerJob rewinds the player's video to its start
 * and cancels this scope, which ends the repeat after one pass.
 */
package app.evolution

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.PlayerJob(controller: PlayerController, player: PlayerController) {
    val restartCount = Ref.IntRef()
    controller.repeatOnLifecycle(Lifecycle.State.STARTED) { this@PlayerJob.ReleasePlayerJob(restartCount, player) }
}
