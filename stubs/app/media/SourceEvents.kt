// Stand-ins for ExoPlayer 2's MediaSourceEventListener.EventDispatcher parts under other names (media3 not served).
package app.media

class LoadData

class MediaPeriodKey

class SourceEventDispatcher(@JvmField val windowIndex: Int, @JvmField val periodId: Any?)

interface SourceEventListener {
    fun onLoadData(windowIndex: Int, periodId: Any?, data: LoadData?)
}
