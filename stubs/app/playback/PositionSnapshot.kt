// Stand-in for ExoPlayer 2's Player.PositionInfo, under another name.
package app.playback

class PositionSnapshot
