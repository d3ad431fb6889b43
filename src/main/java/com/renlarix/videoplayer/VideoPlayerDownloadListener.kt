/*
 * Relays video download results to the player. Completion is posted to the player's handler
 * instead of running on the caller's thread, and errors go straight to the controller and the load
 * listener.
 */
package com.renlarix.videoplayer

import com.renlarix.sdk.StabilityHelper
import com.renlarix.videoplayer.model.VastError

internal class VideoPlayerDownloadListener(private val player: VideoPlayer):
    VideoDownloader.Listener {
    override fun onComplete(requestedUrl: String, cachedFileLruKey: String) {
        try {
            player.playerHandler.post(OnCompleteRunnable(this))
        } catch (ex: Throwable) {
            StabilityHelper.logException(this, ex)
        }
    }

    override fun onError(error: VastError) {
        // Errors that arrive after the player is destroyed are dropped, so neither the controller
        // nor the listener hears of them.
        if (player.isDestroyed) {
            return
        }

        player.controller.sendErrorEvent(error)
        player.loadListener?.onError(error)
    }
}
