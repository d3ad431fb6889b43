// Stand-in for the renamed ad SDK's download-complete step (not served; its body is not in the repo): runs on the
// player's handler and does nothing more.
package com.renlarix.videoplayer

internal class OnCompleteRunnable(private val listener: VideoPlayerDownloadListener) : Runnable {
    override fun run() {}
}
