/*
 * Player listener for the case where replay is enabled and playback reaches the ended state. It
 * marks playback as ended, cancels any replay still pending, and schedules the owner's replay on
 * the main dispatcher.
 */
package app.evolution;

import coroutines.CoroutineLauncher;
import coroutines.JobHandle;
import coroutines.MainDispatchers;
import dispatch.DispatcherProvider;
import androidx.media3.common.Player;
import scheduling.PlayerState;

public final class PlaybackStateListener implements Player.Listener {

    public final PlayerController owner;

    public PlaybackStateListener(PlayerController owner) {
        this.owner = owner;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        PlayerController owner = this.owner;
        // 4 is Player.STATE_ENDED. Other states are ignored, and so are all states while replay is
        // disabled.
        if (owner.replayEnabled && i == 4) {
            owner.playbackEnded = true;
            JobHandle job = owner.replayJob;
            if (job != null) {
                // Cancelling first means the owner holds at most one replay job, so repeated end
                // events do not stack replays.
                job.cancel(null);
            }
            PlayerState playerState = MainDispatchers.defaultDispatcher;
            owner.replayJob = CoroutineLauncher.launch(
                    CoroutineLauncher.scopeOf(DispatcherProvider.main),
                    null, null, (scope, continuation) -> owner.replay(continuation), 3);
        }
    }
}
