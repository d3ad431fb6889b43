/*
 * Hides the overlay icon. When shouldPlay is set, it calls T(true) on player if h() returns false
 * and starts mediaPlayer if that is not playing, then cancels the receiver scope after one pass.
 */
package app.evolution

import android.view.View
import app.ui.binding.PlayerOverlayBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

suspend fun CoroutineScope.StopPlaybackJob(restartCount: Ref.IntRef, player: PlayerController) {
    try {
        val overlay = player.binding as PlayerOverlayBinding?
        overlay?.let {
            it.icon.visibility = View.GONE
        }

        if (player.shouldPlay) {
            // A null player counts as playing, so T is not called.
            val isPlaying = player.player?.h() ?: true

            if (!isPlaying) {
                player.player?.T(true)
            }
        }

        if (player.shouldPlay) {
            // Comparing with false skips start when mediaPlayer is null.
            if (player.mediaPlayer?.isPlaying == false) {
                player.mediaPlayer?.start()
            }
        }

        cancel()
    } finally {
        val counter = restartCount.element
        restartCount.element = counter + 1

        if (restartCount.element >= 1) {
            cancel()
        }
    }
}
