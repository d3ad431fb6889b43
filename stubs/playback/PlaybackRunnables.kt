// Stand-ins for ExoPlayer's MediaSourceList event-forwarding internals (media3 not served): hold the event.
package playback

import java.io.IOException

class HandlerHolder(@JvmField val handler: Any?)

class LoadErrorRunnable(
    @JvmField val owner: Any?, @JvmField val ids: Any?, @JvmField val info: Any?, @JvmField val data: Any?,
    @JvmField val error: IOException?, @JvmField val wasCanceled: Boolean, @JvmField val kind: Int,
) : Runnable {
    /**
     * Does nothing, so no load error reaches a listener. ExoPlayer's forwarding code calls the
     * event listener's onLoadError.
     */
    override fun run() {}
}
