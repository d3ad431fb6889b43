/*
 * Process-wide registry of the players and link state for one playback, with the maps read here
 * keyed by "evolution_key" through ViewUtils helpers. An ExoPlayer and a MediaPlayer may both be
 * registered; resume and restart act on whichever exist. retryNextLink walks the urls and
 * mediaItems lists by the index held in indexes, up to the count in counts, reporting each failed
 * link to the listener and giving up with onPlayerFail once the last link fails. releaseAll
 * releases every player and empties all maps, so the registry can be filled again for the next
 * playback.
 */
package app.media;

import app.core.PlaybackControl;

import video.VideoCallbackBase;

import androidx.media3.exoplayer.source.MediaSource;

import playback.MediaPlayerWrapper;

import android.media.MediaPlayer;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MediaPlayerStorage {
    public static volatile MediaPlayerStorage instance;
    public static final Pool pool = new Pool();
    public final LinkedHashMap exoPlayers = new LinkedHashMap();
    public final LinkedHashMap mediaPlayers = new LinkedHashMap();
    public final LinkedHashMap mediaItems = new LinkedHashMap();
    public final LinkedHashMap urls = new LinkedHashMap();
    public final LinkedHashMap positions = new LinkedHashMap();
    public final LinkedHashMap counts = new LinkedHashMap();
    public final LinkedHashMap indexes = new LinkedHashMap();
    public final LinkedHashMap errors = new LinkedHashMap();
    public final LinkedHashMap listeners = new LinkedHashMap();

    /** The one registry, made on first use. */
    public static MediaPlayerStorage getInstance() {
        // The volatile field is read once into a local; the lock is taken only while no instance
        // exists, and the second read inside it stops two threads that both saw null from each
        // building one.
        MediaPlayerStorage storage = instance;
        if (storage == null) {
            synchronized (MediaPlayerStorage.class) {
                storage = instance;
                if (storage == null) {
                    storage = new MediaPlayerStorage();
                    instance = storage;
                }
            }
        }
        return storage;
    }

    /** Hands out the one registry (getSingleton and getPlayer are the names its callers use). */
    public static final class Pool {
        public MediaPlayerStorage getSingleton() {
            return getInstance();
        }

        public MediaPlayerStorage getPlayer() {
            return getInstance();
        }
    }

    /**
     * Stops the evolution's players for good (the evolution failed or was left): they are
     * released and forgotten, so the next evolution builds its own.
     */
    public final void stop() {
        releaseAll();
    }

    /**
     * Called when the current link fails. With index 1 and count 3, it reports urls[1], moves the
     * index to 2 and loads mediaItems[2]; with index 2 the check 2 < 3 - 1 fails, so the index
     * returns to 0 and onPlayerFail fires. Nothing happens without a registered listener.
     */
    public final void retryNextLink() {
        VideoCallbackBase videoCallbackBase = (VideoCallbackBase) ViewUtils.getOrNull("evolution_key", this.listeners);
        if (videoCallbackBase != null) {
            LinkedHashMap linkedHashMap = this.indexes;
            Integer num = (Integer) ViewUtils.getOrNull("evolution_key", linkedHashMap);
            // No stored index means the first link.
            int intValue = num != null ? num.intValue() : 0;
            List list = (List) ViewUtils.getOrNull("evolution_key", this.urls);
            if (list != null) {
                // urls must have an entry at the current index, or List.get throws.
                String str = (String) list.get(intValue);
                if (str != null) {
                    videoCallbackBase.onLinkError(str);
                }
            }
            Integer num2 = (Integer) ViewUtils.getOrNull("evolution_key", this.counts);
            // A missing count counts as 1, so with no count there is never a next link.
            if (intValue < (num2 != null ? num2.intValue() : 1) - 1) {
                int i = intValue + 1;
                ViewUtils.putEvolutionKey(linkedHashMap,
                    Integer.valueOf(i), true);
                List list2 = (List) ViewUtils.getOrNull("evolution_key", this.mediaItems);
                if (list2 != null) {
                    ExoPlayer exoPlayer = (ExoPlayer) ViewUtils.getOrNull("evolution_key", this.exoPlayers);

                    if (exoPlayer != null) {
                        // mediaItems must hold an entry at the new index.
                        MediaSource mediaSource = (MediaSource) list2.get(i);
                        PlaybackControl exoPlayerImplInternal = (PlaybackControl) exoPlayer;
                        exoPlayerImplInternal.verifyThread();
                        List singletonList = Collections.singletonList(mediaSource);
                        exoPlayerImplInternal.verifyThread();
                        // The player's sources are replaced by the next link alone and prepared,
                        // with playWhenReady false so it waits for resume.
                        exoPlayerImplInternal.setMediaSources(singletonList, true);
                        exoPlayerImplInternal.prepare();
                        exoPlayerImplInternal.setPlayWhenReady(false);
                    } else {
                        // Without a player the retry cannot run, so the index goes back to 0 and
                        // failure is reported.
                        ViewUtils.putEvolutionKey(linkedHashMap,
                            0, true);
                        videoCallbackBase.onPlayerFail();
                    }
                } else {
                    // Without media items the same reset and failure apply.
                    ViewUtils.putEvolutionKey(linkedHashMap,
                        0, true);
                    Log.e("MediaPlayerStorage", "onPlayerFail");
                    videoCallbackBase.onPlayerFail();
                }
                // Logs the index of the link that failed, not the new one.
                Log.e("MediaPlayerStorage", "onPlayerErrorevolution_key: link " + intValue);
            } else {
                Log.e("MediaPlayerStorage", "onPlayerFail");
                ViewUtils.putEvolutionKey(linkedHashMap,
                    0, true);
                videoCallbackBase.onPlayerFail();
            }
        }
    }

    /**
     * Starts whichever players are registered and not already playing; the ExoPlayer is started by
     * setting playWhenReady.
     */
    public final void resume() {
        MediaPlayer mediaPlayer = (MediaPlayer) ViewUtils.getOrNull("evolution_key", this.mediaPlayers);

        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
        }

        ExoPlayer exoPlayer = (ExoPlayer) ViewUtils.getOrNull("evolution_key", this.exoPlayers);

        if (exoPlayer != null) {
            MediaPlayerWrapper exoPlayerImpl = (MediaPlayerWrapper)  exoPlayer;
            if (!exoPlayerImpl.isPlaying()) {
                ((PlaybackControl) exoPlayerImpl).setPlayWhenReady(true);
            }
        }
    }

    /**
     * Every player is released before its map is cleared, so no released instance stays reachable.
     * The urls are cleared too, so the next evolution stores its own links.
     */
    public final void releaseAll() {
        LinkedHashMap linkedHashMap = this.exoPlayers;
        // ExoPlayer values are released without a null check, so this map must hold no null
        // values.
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            ((PlaybackControl) ((ExoPlayer) entry.getValue())).release();
        }
        linkedHashMap.clear();
        LinkedHashMap linkedHashMap2 = this.mediaPlayers;
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
            MediaPlayer mediaPlayer = (MediaPlayer) entry2.getValue();
            // MediaPlayer values can be null, since PlayerCreationTask passes null when creation
            // fails.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
        linkedHashMap2.clear();
        this.listeners.clear();
        this.mediaItems.clear();
        this.positions.clear();
        this.counts.clear();
        this.indexes.clear();
        this.errors.clear();
        this.urls.clear();
    }

    /**
     * Rewinds both players to position 0 and then resumes them, so playback restarts even if
     * either was paused.
     */
    public final void restart() {
        MediaPlayer mediaPlayer = (MediaPlayer) ViewUtils.getOrNull("evolution_key", this.mediaPlayers);

        if (mediaPlayer != null) {
                mediaPlayer.seekTo(0);
        }

        ExoPlayer exoPlayer = (ExoPlayer) ViewUtils.getOrNull("evolution_key", this.exoPlayers);
        if (exoPlayer != null) {
            MediaPlayerWrapper exoPlayerImpl = (MediaPlayerWrapper) exoPlayer;
            exoPlayerImpl.seekTo(5, 0L);
        }
        resume();
    }
}
