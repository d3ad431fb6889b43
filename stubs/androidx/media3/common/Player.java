// Stand-in for media3's Player (media3 not served): the calls the app makes on a player and the listener it hears.
package androidx.media3.common;

public interface Player extends r0.F_2 {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    /** Hears the player move through its states; every call comes on the main looper. */
    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {}

        default void onIsPlayingChanged(boolean isPlaying) {}

        default void onIsLoadingChanged(boolean isLoading) {}

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

        default void onPlayerError(PlaybackException error) {}
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    int getPlaybackState();

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    boolean isPlaying();

    boolean isLoading();

    void play();

    void pause();

    int getRepeatMode();

    void setRepeatMode(int repeatMode);

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    int getCurrentMediaItemIndex();

    PlaybackException getPlayerError();

    boolean isCommandAvailable(int command);

    void stop();

    void release();
}
