// Stand-in for media3's Player (media3 not served): listeners hear the playback state as it moves.
package androidx.media3.common

interface Player : r0.F_2 {
    interface Listener {
        fun onPlaybackStateChanged(playbackState: Int) {}
        fun onIsPlayingChanged(isPlaying: Boolean) {}
        fun onIsLoadingChanged(isLoading: Boolean) {}
    }

    fun addListener(listener: Listener)
    var playWhenReady: Boolean

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4
        const val REPEAT_MODE_OFF = 0
        const val REPEAT_MODE_ONE = 1
        const val REPEAT_MODE_ALL = 2
    }
}
