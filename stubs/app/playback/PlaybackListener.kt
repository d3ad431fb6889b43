// Stand-in for ExoPlayer 2's Player.Listener position callbacks, under another name: no-op defaults.
package app.playback

interface PlaybackListener {
    fun onPositionDiscontinuity(reason: Int) {}
    fun onPositionDiscontinuity(oldPosition: PositionSnapshot, newPosition: PositionSnapshot, reason: Int) {}
}
