// Stand-in for ExoPlayerImplInternal's playback info update as the player's listener takes it (media3 not served).
package A0

class h_2(@JvmField val playbackInfo: Any?)
