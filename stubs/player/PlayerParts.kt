// Stand-ins for ExoPlayer's Player.Listener and the values it is told about (as scheduling.EventRunnable uses them;
// not reachable from the app): plain types.
package player

class PlayerMetadata(@JvmField val title: CharSequence? = null)
class PlayerDeviceInfo(@JvmField val playbackType: Int, @JvmField val minVolume: Int, @JvmField val maxVolume: Int)
class PlaybackFailure(message: String?, cause: Throwable?, @JvmField val errorCode: Int) : Exception(message, cause)

/** A player and the metadata of what it plays. */
class PlayerHolder(@JvmField val player: Player) {
    class Player(@JvmField var mediaMetadata: PlayerMetadata)
}

interface PlayerListener {
    fun onMediaMetadataChanged(mediaMetadata: PlayerMetadata) {}
    fun onCues(cues: text.SubtitleCues) {}
    fun onMetadata(metadata: com.google.android.exoplayer2.metadata.Metadata) {}
    fun onDeviceInfoChanged(deviceInfo: PlayerDeviceInfo) {}
}
