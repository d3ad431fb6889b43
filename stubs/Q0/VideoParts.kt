// Stand-ins for media3's MediaCodecVideoRenderer frame callbacks (media3 not served): the renderer state they touch
// and the rendered-first-frame event posted to its dispatcher.
package Q0

import android.view.Surface
import app.core2.VideoEventDispatcher

interface VideoFrameListener {
    fun onVideoFrameRendered()
    fun onVideoSurfaceReady()
}

class VideoRenderer(@JvmField val eventDispatcher: VideoEventDispatcher) {
    @JvmField var outputSurface: Surface? = null
    @JvmField var firstFrameReported = false
    @JvmField var droppedFrames = 0
    @JvmField var consecutiveDroppedFrames = 0

    fun updateDroppedFrameCounters(droppedInputBuffers: Int, droppedDecoderBuffers: Int) {
        droppedFrames += droppedInputBuffers + droppedDecoderBuffers
    }
}

class RenderedFrameEvent(@JvmField val dispatcher: Any?, @JvmField val surface: Surface?, @JvmField val timeMs: Long, @JvmField val kind: Int) : Runnable {
    /**
     * Does nothing here, unlike media3, whose posted event calls the listener's
     * onRenderedFirstFrame.
     */
    override fun run() {}
}
