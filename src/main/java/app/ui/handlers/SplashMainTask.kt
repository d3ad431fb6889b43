/*
 * Runs as a coroutine body and assigns a new player to the splash's mediaPlayer field each time it
 * is invoked.
 */
package app.ui.handlers

import com.milerio.animal.aimix.R
import android.media.MediaPlayer
import com.milerio.animal.aimix.ui.activities.SplashActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The splash's main-thread setup, like the sound loaders of the other screens: loads the click
 * sound into the splash's player, which the splash releases when it is destroyed.
 */
class SplashMainTask(
    private val activity: SplashActivity,
    private val completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * MediaPlayer.create returns a player that is already prepared, so it can start without a
     * prepare call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // create returns null when the sound cannot be opened; the splash then has no player.
        activity.mediaPlayer = MediaPlayer.create(activity, R.raw.sound_click)
    }
}
