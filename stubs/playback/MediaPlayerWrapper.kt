// Renamed name of media3's Player.isPlaying view (media3 not served).
package playback

interface MediaPlayerWrapper {
    fun isPlaying(): Boolean
}
