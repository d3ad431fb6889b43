// Stand-ins for ExoPlayer HLS playlist-tracker internals (media3 not served).
package hls

import android.net.Uri

class ServerInfo(@JvmField val url: Uri)

class HlsSession {
    @JvmField val playlistTracker = PlaylistTracker()

    class PlaylistTracker {
        @JvmField val playlistBundles = HashMap<Any?, Any?>()
    }
}

class Controller {
    @JvmField val trackerRef = TrackerRef()

    class TrackerRef {
        @JvmField var session: Any? = null
    }
}
