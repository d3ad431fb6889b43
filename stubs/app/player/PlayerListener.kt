// Stand-in for media3's Player.Listener position callbacks (not served): no-op defaults, as in the library.
package app.player

interface PlayerListener {
    fun onPositionDiscontinuity(reason: Int) {}
    fun onPositionDiscontinuity(oldPosition: PlaybackPosition, newPosition: PlaybackPosition, reason: Int) {}
}
