// Stand-in for ExoPlayer's playback exception (media3 not served).
package playback

class PlaybackFailure(message: String?) : Exception(message)
