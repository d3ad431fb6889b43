/*
 * Coroutine body that tears down the holder's playback. It releases the PlaybackControl and then
 * the MediaPlayer, clearing each reference right after its release. invoke builds a fresh instance
 * through create for each call and runs it to completion at once, because the body never suspends.
 */
package app.evolution;

import android.media.MediaPlayer;

import callbacks.BiResultCallback;
import continuation.ContinuationHandle;
import coroutines.LaunchScope;
import intrinsics.SuspendState;
import lambdas.SuspendTask;
import lang.UnitValue;
import app.core.PlaybackControl;
import results.ResultChecks;

public final class PlayerReleaseCoroutine extends SuspendTask implements BiResultCallback {

    public final PlayerController holder;

    public PlayerReleaseCoroutine(PlayerController holder, ContinuationHandle completion) {
        super(2, completion);
        this.holder = holder;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle completion) {
        return new PlayerReleaseCoroutine(this.holder, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance bound to the new completion, so one object is never
        // reused across launches.
        PlayerReleaseCoroutine continuation = (PlayerReleaseCoroutine) create((LaunchScope) obj, (ContinuationHandle) obj2);
        UnitValue unit = UnitValue.VALUE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.checkResult(obj);
        PlayerController bottomNavigationHomeBinding = this.holder;
        PlaybackControl playbackControl = bottomNavigationHomeBinding.getViewModel();
        if (playbackControl != null) {
            playbackControl.release();
        }
        // Clearing after release means a second run finds null and skips the release, instead of
        // releasing the same object twice.
        bottomNavigationHomeBinding.setViewModel(null);
        MediaPlayer mediaPlayer = bottomNavigationHomeBinding.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // The MediaPlayer follows the same release-then-clear order.
        bottomNavigationHomeBinding.setMediaPlayer(null);
        return UnitValue.VALUE;
    }
}
