// Renamed name of media3's ExoPlayer controls as the app's Java code calls them on a player (media3 not served):
// implemented by the player stand-in (androidx.media3.exoplayer.StandInExoPlayer).
package app.core;

import java.util.List;

public interface PlaybackControl {
    void release();

    /** setPlayWhenReady */
    void setPlaying(boolean playing);

    void setPlayWhenReady(boolean playWhenReady);

    /** The track selection parameters. */
    Object getTrackParameters();

    void setTrackParameters(Object parameters);

    /** Checks the call comes on the player's thread (the stand-in accepts every thread). */
    void verifyThread();

    void setMediaSources(List<? extends androidx.media3.exoplayer.source.MediaSource> mediaSources, boolean resetPosition);

    void prepare();

    boolean isPlaying();
}
