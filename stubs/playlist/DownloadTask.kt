// Stand-in for ExoPlayer HLS's MediaPlaylistBundle (media3 not served): the playlist it (re)loads.
package playlist

import android.net.Uri

class DownloadTask {
    @JvmField var loadPending = false
    @JvmField var playlistUrl: Uri? = null

    /**
     * reload and loadPlaylist only record state and start no network load. HLS's
     * MediaPlaylistBundle requests the playlist.
     */
    fun reload(force: Boolean) { loadPending = true }
    fun loadPlaylist(uri: Uri?) { playlistUrl = uri }
}
