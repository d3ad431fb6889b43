// Stand-ins for ExoPlayer HLS playlist parsing types (media3 not served).
package streaming

import media.ResultHolder

interface FrameBuffer {
    fun createPlaylistParser(): ResultHolder
    fun createPlaylistParser(playlist: MasterPlaylist?, mediaPlaylist: MediaPlaylist?): ResultHolder
}

class MasterPlaylist

class MediaPlaylist

class PlaylistParser(@JvmField val masterPlaylist: MasterPlaylist?, @JvmField val previousMediaPlaylist: MediaPlaylist?) : ResultHolder
