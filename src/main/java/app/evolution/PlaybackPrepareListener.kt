/*
 * Starts a slide-video page's playback the first time its player reaches media3's ready state, and
 * on each error before that moves to the next media source. It reads and writes state held by the
 * page: isPrepared, currentIndex, entries, mediaSources and player, which MediaPlayerInitializer
 * sets up.
 */
package app.evolution

import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Collections

class PlaybackPrepareListener(
    private val playback: PlayerController,
    private val errorCallback: ErrorReporter,
) : Player.Listener {

    /**
     * State 3 is media3's Player.STATE_READY.
     */
    override fun onPlaybackStateChanged(state: Int) {
        playback.run {
            // Only the first transition to state 3 counts; later ones are ignored once prepared.
            if (isPrepared || state != 3) return
            isPrepared = true
            // The second listener is added only after preparation, so it never sees earlier
            // states.
            player?.addListener(PlaybackStateListener(this))
            // The launch job runs on the page's lifecycle scope, so it stops with the page.
            lifecycleScope.launch(Dispatchers.Main) {
                playbackLaunchJob(this@run, this@run, this)
            }
            // A page that becomes ready while not resumed does not start playing here.
            if (isResumed()) startPlayback()
        }
    }

    /**
     * After preparation an error is only reported; the fallback below needs isPrepared false.
     */
    override fun onPlayerError(error: PlaybackException) {
        playback.run {
            try {
                // Reporting failures are swallowed so the fallback below still runs.
                errorCallback(entries[currentIndex])
            } catch (_: Exception) {
            }

            // Advances only while a later entry exists and nothing has prepared yet, e.g. count 3
            // allows indexes up to 2.
            if (currentIndex < mediaCount.value - 1 && !isPrepared) {
                // Example with three sources: a failure at index 0 moves to 1 and loads source 1;
                // a failure at index 2 goes no further.
                currentIndex++
                val exoPlayer = player
                if (exoPlayer != null) {
                    val destination = mediaSources.value[currentIndex]
                    // A null source at the new index leaves the player untouched, with the index
                    // still advanced.
                    if (destination != null) {
                        exoPlayer.h0()
                        exoPlayer.R(Collections.singletonList(destination), true)
                        exoPlayer.L()
                        exoPlayer.T(false)
                    }
                }
            }
        }
    }
}
