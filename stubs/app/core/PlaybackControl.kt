// Renamed name of media3's Player playback controls (media3 not served): the calls the app makes on a player.
package app.core

interface PlaybackControl {
    fun release()

    /** setPlayWhenReady */
    fun setPlaying(playing: Boolean)

    /** The track selection parameters. */
    fun getTrackParameters(): Any?

    fun setTrackParameters(parameters: Any?)
}
