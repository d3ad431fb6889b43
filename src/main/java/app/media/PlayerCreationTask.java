/*
 * Coroutine body that builds the MediaPlayer for the evolution sound and registers it in a
 * MediaPlayerStorage, where resume, restart and releaseAll later find it. The sound follows
 * SoundPicker.defaultPicker.current(). create binds a new instance with the same activity and
 * storage to the given continuation, and invoke runs it at once with Unit.
 */
package app.media;

import com.milerio.animal.aimix.R;
import androidx.fragment.app.FragmentActivity;

import android.media.MediaPlayer;

import kotlin.Unit;

import results.ResultUtils;

import sounds.SoundPicker;

import scope.CoroutineScope;

import continuations.SuspendLambda;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import functions.Function2;

public final class PlayerCreationTask extends SuspendLambda implements Function2 {
    public final FragmentActivity activity;
    public final MediaPlayerStorage storage;

    public PlayerCreationTask(FragmentActivity fragmentActivity, MediaPlayerStorage mediaPlayerStorage, Continuation continuation) {
        super(2, continuation);
        this.activity = fragmentActivity;
        this.storage = mediaPlayerStorage;
    }

    @Override
    public final Continuation
    create(Object obj, Continuation continuation) {
        MediaPlayerStorage mediaPlayerStorage = storage;
        return new PlayerCreationTask(activity, mediaPlayerStorage, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayerCreationTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkFailure(obj);
        FragmentActivity fragmentActivity = activity;
        SoundPicker.Companion.getClass();
        int current = SoundPicker.defaultPicker.current();
        // current() 0 picks sound_evolution_1, 1 picks sound_evolution_2, and any other value,
        // e.g. 2 or -1, picks sound_evolution_3.
        int soundResId = current != 0 ? current != 1 ? R.raw.sound_evolution_3 : R.raw.sound_evolution_2 : R.raw.sound_evolution_1;
        MediaPlayer mediaPlayer = null;
        // MediaPlayer.create returns null when it cannot create the player, and any exception is
        // dropped here, so in both cases the player stays null.
        try {
            MediaPlayer mediaPlayer2 = MediaPlayer.create(fragmentActivity, soundResId);
            mediaPlayer = mediaPlayer2;
        } catch (Exception e) {
        }
        // The player, possibly null, goes into the storage's mediaPlayers map; releaseAll checks
        // for null before releasing.
        ViewUtils.putEvolutionKey(storage.
            mediaPlayers, mediaPlayer, false);
        return Unit.INSTANCE;
    }
}
