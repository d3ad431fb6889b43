// Stand-in for media3's Player.PositionInfo (not served).
package app.player

class PlaybackPosition
