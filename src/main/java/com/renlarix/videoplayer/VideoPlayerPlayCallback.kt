/*
 * Deferred action that, when invoked, prepares the player for the given media URL on a surface
 * view and tells the video player once preparation finishes.
 */
package com.renlarix.videoplayer

import com.renlarix.sdk.logDebug
import com.renlarix.videoplayer.media.ViewType

internal class VideoPlayerPlayCallback(private val videoPlayer: VideoPlayer,
                                       private val mediaFileUrl: String): () -> Unit {

    override fun invoke() {
        videoPlayer.player.prepare(mediaFileUrl, ViewType.SURFACE_VIEW) {
            videoPlayer.logDebug("on video player prepared")
            videoPlayer.onPrepared()
        }
    }
}
