package playback

/** The player registry's callback, under the name the result screen's callback extends. */
typealias PlaybackListener = video.VideoCallbackBase
