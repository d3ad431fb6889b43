/*
 * Sets two flags on the splash activity; both are only ever set to true here and never cleared.
 */
package app.ui.handlers

import androidx.media3.common.Player
import com.milerio.animal.aimix.ui.activities.SplashActivity

/**
 * Follows the splash player: ready once it can play, and wasPlaying once it has played, so the
 * splash resumes the video after a pause.
 */
class PlayerListener(private val activity: SplashActivity) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Buffering, ended and idle states leave ready as it was.
        if (playbackState == Player.STATE_READY) {
            activity.ready = true
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            activity.wasPlaying = true
        }
    }
}
