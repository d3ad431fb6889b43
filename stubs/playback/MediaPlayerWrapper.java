// Renamed name of media3's BasePlayer calls (isPlaying, seekTo(command, position)) as the app's Java code makes
// them (media3 not served): implemented by the player stand-in.
package playback;

public interface MediaPlayerWrapper {
    boolean isPlaying();

    /** Seeks in the current media item (the command, e.g. 5 = COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM) to positionMs. */
    void seekTo(int seekCommand, long positionMs);
}
