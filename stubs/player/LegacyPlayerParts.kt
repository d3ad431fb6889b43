// Stand-ins for ExoPlayer 2's player-listener holders and video events under other names (media3 not served).
package player

import app.core.ExoPlayerImpl
import videosize.VideoDimensions

class VideoFormat

class LegacyEvent(@JvmField val kind: Int)

class SizeEvent(@JvmField val size: VideoDimensions?)

class PlayerListenerHolder(@JvmField val player: ExoPlayerImpl)
