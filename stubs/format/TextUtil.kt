// Stand-in for ExoPlayer's subtitle output helpers (media3 not served).
package format

import common.OutputConsumer
import cues.CueList
import subtitle.OutputOptions

object TextUtil {
    @JvmStatic fun outputCues(cues: CueList, options: OutputOptions?, output: OutputConsumer?) { output?.accept(cues) }
    @JvmStatic fun normalize(value: String) = value.lowercase()
}
