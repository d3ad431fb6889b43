// Stand-ins for androidx.webkit's WebMessageCompat and WebMessageListener (androidx.webkit not served).
package e2

import android.net.Uri
import android.webkit.WebView
import app.bridge.ReplyProxy

/**
 * Ports can't be null here, unlike androidx.webkit's WebMessageCompat, which accepts null.
 */
class WebMessageData private constructor(@JvmField val data: String?, @JvmField val arrayBuffer: ByteArray?, @JvmField val ports: Array<*>) {
    constructor(data: String?, ports: Array<*>) : this(data, null, ports)
    constructor(arrayBuffer: ByteArray?, ports: Array<*>) : this(null, arrayBuffer, ports)
}

interface MessageListener {
    fun onPostMessage(view: WebView?, message: WebMessageData, sourceOrigin: Uri?, isMainFrame: Boolean, replyProxy: ReplyProxy)
}
