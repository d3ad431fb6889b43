// Stand-in for media3's ExoPlayer implementation (media3 not served). It decodes nothing: it moves through the
// player's states as the real one does (IDLE -> BUFFERING -> READY -> ENDED), checking on a loader thread that the
// current source can be read (a local file, an app resource or asset, a content uri, or an http(s) url such as a
// server on 127.0.0.1) and reporting a PlaybackException for a source it can't read. While it "plays" (READY and
// playWhenReady) each item lasts playbackDurationMs of main-looper time, then it moves to the next item, loops
// (repeat modes) or ends. Every listener call is posted to the main looper in order, like the real player's events.
// One object answers every name the app casts a player to (ExoPlayer, A0.J, PlaybackControl, MediaPlayerWrapper,
// CommandPlayer).
package androidx.media3.exoplayer;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.PlaybackControl;
import app.player.CommandPlayer;
import playback.MediaPlayerWrapper;

public final class StandInExoPlayer implements ExoPlayer, A0.J, PlaybackControl, MediaPlayerWrapper, CommandPlayer {
    /** How long one media item "plays", in main-looper time. */
    public static volatile long playbackDurationMs = 3000L;

    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "StandInExoPlayer:loader");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<MediaSource> playlist = new ArrayList<>();
    private final Runnable itemEnded = this::onItemEnded;

    private int index;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean loading;
    private boolean playing;
    private boolean released;
    private int repeatMode = REPEAT_MODE_OFF;
    private long positionMs;
    private long playStartedAt;
    private int generation;
    private PlaybackException error;
    private SurfaceHolder surfaceHolder;
    private Object trackParameters;

    public StandInExoPlayer(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    // ---- playlist ----

    @Override
    public void setMediaSource(MediaSource mediaSource) {
        setMediaSources(Collections.singletonList(mediaSource), true);
    }

    @Override
    public void setMediaSources(List<MediaSource> mediaSources) {
        setMediaSources(mediaSources, true);
    }

    @Override
    public void setMediaSources(List<? extends MediaSource> mediaSources, boolean resetPosition) {
        playlist.clear();
        for (Object source : mediaSources) {
            if (source instanceof MediaSource) {
                playlist.add((MediaSource) source);
            } else if (source instanceof MediaItem) {
                MediaItem item = (MediaItem) source;
                playlist.add(() -> item);
            }
        }
        index = 0;
        positionMs = 0;
        // A prepared player loads its new playlist at once.
        if (state != STATE_IDLE) {
            startLoading();
        }
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        setMediaSources(Collections.singletonList(() -> mediaItem), true);
    }

    // ---- states ----

    @Override
    public void prepare() {
        if (released || state != STATE_IDLE) return;
        error = null;
        if (playlist.isEmpty()) {
            moveTo(STATE_ENDED);
            return;
        }
        startLoading();
    }

    private void startLoading() {
        final int run = ++generation;
        stopClock();
        setLoading(true);
        moveTo(STATE_BUFFERING);
        final MediaItem item = playlist.get(index).getMediaItem();
        LOADER.execute(() -> {
            final IOException failure = check(context, item);
            handler.post(() -> {
                if (run != generation || released) return;
                setLoading(false);
                if (failure == null) {
                    moveTo(STATE_READY);
                    updatePlaying();
                } else {
                    fail(failure);
                }
            });
        });
    }

    private void fail(IOException cause) {
        // Only the file-not-found and unspecified IO codes come out here; media3 also reports
        // codes such as ERROR_CODE_IO_BAD_HTTP_STATUS for an HTTP status and
        // ERROR_CODE_IO_NETWORK_CONNECTION_FAILED for a failed connection.
        int code = cause instanceof java.io.FileNotFoundException
                ? PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND : PlaybackException.ERROR_CODE_IO_UNSPECIFIED;
        error = new PlaybackException("Source error: " + cause.getMessage(), cause, code);
        final PlaybackException reported = error;
        stopClock();
        state = STATE_IDLE;
        dispatch(listener -> listener.onPlayerError(reported));
        dispatch(listener -> listener.onPlaybackStateChanged(STATE_IDLE));
        updatePlaying();
    }

    private void moveTo(int newState) {
        if (state == newState) return;
        state = newState;
        dispatch(listener -> listener.onPlaybackStateChanged(newState));
    }

    private void setLoading(boolean isLoading) {
        if (loading == isLoading) return;
        loading = isLoading;
        dispatch(listener -> listener.onIsLoadingChanged(isLoading));
    }

    private void updatePlaying() {
        boolean now = state == STATE_READY && playWhenReady && !released;
        if (now == playing) return;
        playing = now;
        if (now) {
            playStartedAt = SystemClock.uptimeMillis();
            handler.postDelayed(itemEnded, Math.max(0L, playbackDurationMs - positionMs));
        } else {
            stopClock();
        }
        dispatch(listener -> listener.onIsPlayingChanged(now));
    }

    /** Stops the play clock, keeping the position reached. */
    private void stopClock() {
        handler.removeCallbacks(itemEnded);
        if (playing) {
            positionMs = Math.min(playbackDurationMs, positionMs + SystemClock.uptimeMillis() - playStartedAt);
            playStartedAt = SystemClock.uptimeMillis();
        }
    }

    private void onItemEnded() {
        if (!playing) return;
        positionMs = 0;
        playStartedAt = SystemClock.uptimeMillis();
        // Neither a repeat nor a move to the next item sends a media item transition or position
        // discontinuity, which media3 reports to its listeners.
        if (repeatMode == REPEAT_MODE_ONE || (repeatMode == REPEAT_MODE_ALL && playlist.size() == 1)) {
            handler.postDelayed(itemEnded, playbackDurationMs);
        } else if (index + 1 < playlist.size() || repeatMode == REPEAT_MODE_ALL) {
            index = (index + 1) % playlist.size();
            playing = false;
            dispatch(listener -> listener.onIsPlayingChanged(false));
            startLoading();
        } else {
            playing = false;
            positionMs = playbackDurationMs;
            moveTo(STATE_ENDED);
            dispatch(listener -> listener.onIsPlayingChanged(false));
        }
    }

    private interface Event {
        void send(Player.Listener listener);
    }

    private void dispatch(Event event) {
        handler.post(() -> {
            if (released) return;
            for (Player.Listener listener : listeners) {
                event.send(listener);
            }
        });
    }

    // ---- Player ----

    @Override
    public void addListener(Player.Listener listener) {
        if (listener != null) listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(Player.Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        dispatch(listener -> listener.onPlayWhenReadyChanged(playWhenReady, 1));
        updatePlaying();
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        // Sends no event to the listeners, while media3 calls onRepeatModeChanged when the mode
        // changes.
        this.repeatMode = repeatMode;
    }

    @Override
    public void seekTo(long positionMs) {
        if (released) return;
        stopClock();
        this.positionMs = Math.max(0L, Math.min(positionMs, playbackDurationMs));
        // A seek in READY stays READY and sends no position-discontinuity event; media3 moves a
        // prepared player to BUFFERING and reports the seek as a discontinuity.
        if (state == STATE_ENDED && !playlist.isEmpty()) {
            // Seeking back from the end buffers the item again, as the real player does.
            playing = false;
            startLoading();
        } else if (playing) {
            handler.postDelayed(itemEnded, Math.max(0L, playbackDurationMs - this.positionMs));
        }
    }

    @Override
    public long getCurrentPosition() {
        return playing ? Math.min(playbackDurationMs, positionMs + SystemClock.uptimeMillis() - playStartedAt) : positionMs;
    }

    @Override
    public long getDuration() {
        return state == STATE_READY || state == STATE_ENDED ? playbackDurationMs : TIME_UNSET;
    }

    @Override
    public int getCurrentMediaItemIndex() {
        return index;
    }

    @Override
    public PlaybackException getPlayerError() {
        return error;
    }

    @Override
    public boolean isCommandAvailable(int command) {
        // True for every command until release, where media3 makes commands such as seeking to the
        // next item depend on the playlist and state.
        return !released;
    }

    @Override
    public void stop() {
        generation++;
        stopClock();
        setLoading(false);
        if (state != STATE_IDLE) moveTo(STATE_IDLE);
        updatePlaying();
    }

    @Override
    public void release() {
        if (released) return;
        stop();
        released = true;
        handler.removeCallbacks(itemEnded);
        listeners.clear();
        surfaceHolder = null;
    }

    // ---- video surface ----

    @Override
    public void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
        // Only keeps the holder; media3 adds a callback to the holder and renders video into its
        // surface.
        this.surfaceHolder = surfaceHolder;
    }

    @Override
    public void clearVideoSurface() {
        surfaceHolder = null;
    }

    // ---- PlaybackControl / MediaPlayerWrapper / CommandPlayer ----

    @Override
    public void setPlaying(boolean playing) {
        setPlayWhenReady(playing);
    }

    @Override
    public Object getTrackParameters() {
        return trackParameters;
    }

    @Override
    public void setTrackParameters(Object parameters) {
        trackParameters = parameters;
    }

    @Override
    public void verifyThread() {
    }

    @Override
    public void seekTo(int seekCommand, long positionMs) {
        seekTo(positionMs);
    }

    // ---- A0.J (the renamed short names) ----

    @Override
    public void M() {
        release();
    }

    @Override
    public void h0() {
        stop();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void R(List<?> mediaSources, boolean resetPosition) {
        setMediaSources((List<? extends MediaSource>) (List<?>) mediaSources, resetPosition);
    }

    @Override
    public void L() {
        prepare();
    }

    @Override
    public void U(int repeatMode) {
        setRepeatMode(repeatMode);
    }

    @Override
    public void T(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    @Override
    public boolean h() {
        return getPlayWhenReady();
    }

    @Override
    public void X(SurfaceHolder holder) {
        setVideoSurfaceHolder(holder);
    }

    @Override
    public void p() {
        clearVideoSurface();
    }

    @Override
    public SurfaceHolder getR() {
        return surfaceHolder;
    }

    // ---- reading a source ----

    /** Null when the item's source can be read, else why not. */
    static IOException check(Context context, MediaItem item) {
        String uri = item == null ? null : item.getUri();
        if (uri == null || uri.isEmpty()) return new IOException("no uri");
        try (InputStream in = open(context, uri)) {
            // Only the first byte is read, so a present but unplayable file still reaches READY,
            // where media3 fails with an extraction error; a source with no bytes fails here.
            if (in.read() == -1) return new IOException("empty source: " + uri);
            return null;
        } catch (IOException e) {
            return e;
        } catch (RuntimeException e) {
            return new IOException(e.toString(), e);
        }
    }

    private static InputStream open(Context context, String uriString) throws IOException {
        Uri uri = Uri.parse(uriString);
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equals("file")) {
            String path = uri.getPath();
            if (path != null && path.startsWith("/android_asset/") && context != null) {
                return context.getAssets().open(path.substring("/android_asset/".length()));
            }
            return new FileInputStream(new File(path == null ? uriString : path));
        }
        switch (scheme) {
            case "http":
            case "https": {
                HttpURLConnection connection = (HttpURLConnection) new URL(uriString).openConnection();
                // Five-second timeouts; media3's DefaultHttpDataSource waits eight seconds by
                // default for connect and read.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    connection.disconnect();
                    throw new IOException("HTTP " + code + ": " + uriString);
                }
                return connection.getInputStream();
            }
            case "android.resource": {
                if (context == null) throw new IOException("no context for " + uriString);
                Resources resources = context.getResources();
                List<String> segments = uri.getPathSegments();
                int id;
                if (segments.size() == 1) {
                    try {
                        id = Integer.parseInt(segments.get(0));
                    } catch (NumberFormatException e) {
                        throw new IOException("bad resource " + uriString);
                    }
                } else if (segments.size() == 2) {
                    id = resources.getIdentifier(segments.get(1), segments.get(0), uri.getAuthority());
                } else {
                    throw new IOException("bad resource " + uriString);
                }
                try {
                    return resources.openRawResource(id);
                } catch (Resources.NotFoundException e) {
                    throw new java.io.FileNotFoundException(uriString);
                }
            }
            case "content":
                if (context == null) throw new IOException("no context for " + uriString);
                InputStream in = context.getContentResolver().openInputStream(uri);
                if (in == null) throw new java.io.FileNotFoundException(uriString);
                return in;
            // Uris with the asset, data or rawresource schemes end here, though media3's
            // DefaultDataSource reads them.
            default:
                throw new IOException("unsupported uri " + uriString);
        }
    }
}
