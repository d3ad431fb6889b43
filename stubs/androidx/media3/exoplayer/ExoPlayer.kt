// Stand-in for media3's ExoPlayer (media3 not served): decodes nothing; prepare() with a source moves it through
// BUFFERING to READY, and playing from READY reports isPlaying, each posted to the main looper like the real one.
package androidx.media3.exoplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.MediaSource

interface ExoPlayer : Player {
    fun setMediaSource(mediaSource: MediaSource)
    fun setMediaSources(mediaSources: List<MediaSource>)
    fun setMediaItem(mediaItem: androidx.media3.common.MediaItem)
    fun prepare()
    var repeatMode: Int

    class Builder(private val context: Context) {
        fun build(): ExoPlayer = StandInPlayer()
    }
}

internal class StandInPlayer : ExoPlayer, app.core.PlaybackControl, playback.MediaPlayerWrapper {
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = ArrayList<Player.Listener>()
    private var source: Any? = null
    private var trackParameters: Any? = null
    override var repeatMode = Player.REPEAT_MODE_OFF
    private var state = Player.STATE_IDLE

    override var playWhenReady = false
        set(value) { field = value; if (state == Player.STATE_READY) post { it.onIsPlayingChanged(value) } }

    override fun addListener(listener: Player.Listener) { listeners.add(listener) }
    override fun setMediaSource(mediaSource: MediaSource) { source = mediaSource }
    override fun setMediaSources(mediaSources: List<MediaSource>) { source = mediaSources.takeIf { it.isNotEmpty() } }
    override fun setMediaItem(mediaItem: androidx.media3.common.MediaItem) { source = mediaItem }
    override fun isPlaying(): Boolean = state == Player.STATE_READY && playWhenReady
    override fun setPlaying(playing: Boolean) { playWhenReady = playing }
    override fun getTrackParameters(): Any? = trackParameters
    override fun setTrackParameters(parameters: Any?) { trackParameters = parameters }
    override fun release() { if (state != Player.STATE_IDLE) moveTo(Player.STATE_IDLE); source = null; handler.post { listeners.clear() } }

    override fun prepare() {
        if (source == null) return
        moveTo(Player.STATE_BUFFERING)
        moveTo(Player.STATE_READY)
        if (playWhenReady) post { it.onIsPlayingChanged(true) }
    }

    private fun moveTo(newState: Int) { state = newState; post { it.onPlaybackStateChanged(newState) } }
    private fun post(event: (Player.Listener) -> Unit) { handler.post { listeners.toList().forEach(event) } }
}
