package app.evolution

import androidx.lifecycle.Z_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.PlayerJob(controller: PlayerController, player: PlayerController) {
    // Both parameters may be the same controller: one supplies the lifecycle, the other is
    // released.
    val restartCount = Ref.IntRef()
    Z_2.l(controller) { this@PlayerJob.ReleasePlayerJob(restartCount, player) }
}
