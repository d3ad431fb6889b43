// Stand-ins for an ExoPlayer container extractor and its track (ExoPlayer internals not used by the app's jobs).
package containers

import extraction.TrackExtractor
import media.ParserConfig

class ContainerExtractor(@JvmField val config: ParserConfig, @JvmField val flags: Int) : TrackExtractor

class ContainerTrack(@JvmField val id: Int, @JvmField val type: Int)
