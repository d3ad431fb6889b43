/*
 * Maps the registry's event names onto the names that screen callbacks override. Each default
 * hands on to its paired method, and every chain ends in an empty method. A subclass that
 * overrides only the later name still receives the event, but overriding the first name without
 * calling super cuts off everything after it.
 */
package video

/**
 * What the player registry (app.media.MediaPlayerStorage and its PlayerStateListener) tells the
 * screen about the "evolution_key" player. The registry calls the first name of each pair; the
 * screens' callbacks override it under their own names (EvolutionVideoCallback: onVideoReady,
 * onVideoFailed, onPrepareError; ResultPlaybackCallback: setLoading, setBuffering, onUrlLoaded,
 * onPlaybackStarted, onPlaybackEnded, onPlaybackFailed), which the defaults hand on to.
 */
abstract class VideoCallbackBase {
    /** The player started or stopped loading. */
    open fun onLoadingChanged(isLoading: Boolean) = setLoading(isLoading)

    open fun setLoading(loading: Boolean) {}

    /** The player started or stopped playing. */
    open fun onPlayingChanged(isPlaying: Boolean) = setBuffering(isPlaying)

    open fun setBuffering(buffering: Boolean) {}

    /** The player is buffering. */
    open fun onBuffering() {}

    /** The player is ready, with no url list to name the link that worked. */
    open fun onReady() = onPlaybackStarted()

    open fun onPlaybackStarted() {}

    /** The player is ready on the link urlSuccess. */
    open fun onReadyItem(urlSuccess: String) = onUrlLoaded(urlSuccess)

    /**
     * onReadyItem reaches onVideoReady in two hops, so overriding either onUrlLoaded or
     * onVideoReady catches it. An onUrlLoaded override that skips super keeps onVideoReady from
     * running.
     */
    open fun onUrlLoaded(urlSuccess: String) = onVideoReady(urlSuccess)

    open fun onVideoReady(urlSuccess: String) {}

    /** The player reached the end. */
    open fun onEnded() = onPlaybackEnded()

    open fun onPlaybackEnded() {}

    /** The link url failed; the registry moves on to the next one. */
    open fun onLinkError(url: String) = onPrepareError(url)

    open fun onPrepareError(error: String) {}

    /** Every link failed. */
    open fun onPlayerFail() = onPlaybackFailed()

    /**
     * The two failure paths stay separate: one bad link reaches only onPrepareError, while total
     * failure runs onPlaybackFailed and then onVideoFailed.
     */
    open fun onPlaybackFailed() = onVideoFailed()

    open fun onVideoFailed() {}
}
