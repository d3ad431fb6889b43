// Stand-ins for ExoPlayer's MediaSourceList internals (media3 not served): a child source's window and the
// posted load event.
package playlist

class CompactChannel {
    @JvmField val mediaPeriodIds = ArrayList<Any?>()
    @JvmField var uid: Any? = null
    @JvmField var firstWindowIndex = 0
}

class LoadStartedRunnable(
    @JvmField val owner: Any?, @JvmField val ids: Any?, @JvmField val info: Any?, @JvmField val data: Any?,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Does nothing, so no listener hears that a load started. ExoPlayer's forwarding code calls
     * onLoadStarted.
     */
    override fun run() {}
}
