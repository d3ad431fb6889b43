// Stand-in for the renamed ad SDK's VAST video player (not served): the state and calls its listeners use.
package com.renlarix.videoplayer

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import com.renlarix.videoplayer.media.ViewType
import com.renlarix.videoplayer.model.VastError

class VideoPlayer(@JvmField var webView: WebView? = null) {
    /** Receives the player's load errors. */
    fun interface LoadListener { fun onError(error: VastError) }

    /** Sends the VAST error events; keeps those sent. */
    class Controller {
        val sentErrors = ArrayList<VastError>()
        fun sendErrorEvent(error: VastError) { sentErrors.add(error) }
    }

    /** The media player: [prepare] readies the file and reports it. */
    class MediaPlayer {
        var url: String? = null
        fun prepare(url: String, viewType: ViewType, onPrepared: () -> Unit) { this.url = url; onPrepared() }
    }

    val playerHandler = Handler(Looper.getMainLooper())
    val controller = Controller()
    val player = MediaPlayer()
    var loadListener: LoadListener? = null
    var isDestroyed = false
    var isPrepared = false
    var hasVideoError = false
    val bridgeCalls = ArrayList<Uri>()

    fun onPrepared() { isPrepared = true }
    fun onVideoError() { hasVideoError = true }
    fun handleVastBridgeCall(uri: Uri) { bridgeCalls.add(uri) }
}
