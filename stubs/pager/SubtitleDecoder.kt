// Stand-in for ExoPlayer's SubtitleParser (media3 not served).
package pager

import common.OutputConsumer
import subtitle.OutputOptions

interface SubtitleDecoder {
    fun parse(data: ByteArray, offset: Int, length: Int, outputOptions: OutputOptions?, output: OutputConsumer?)
}
