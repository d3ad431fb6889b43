/*
 * After two seconds, restarts the shared pool player and clears the paused flag, but only if the
 * job wasn't cancelled and the fragment is still resumed.
 */
package app.evolution

import com.milerio.animal.aimix.ui.fragments.ResultFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.media.MediaPlayerStorage

suspend fun resultDelayedHideCoroutine(scope: CoroutineScope, fragment: ResultFragment) {
    delay(2000L)
    if (scope.isActive && fragment.isResumed) {
        fragment.isPlayerPaused = false
        MediaPlayerStorage.pool.getPlayer().restart()
    }
}
