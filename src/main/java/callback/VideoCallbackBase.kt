package callback

/** The player registry's callback, under the name PlayerStateListener uses. */
typealias VideoCallbackBase = video.VideoCallbackBase
