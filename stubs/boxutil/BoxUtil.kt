// Renamed names of media3's ParsableByteArray, Log and Util (media3 not served): hand on to ExoPlayer 2's, the same
// classes before the rename.
package boxutil

typealias BoxReader = com.google.android.exoplayer2.util.ParsableByteArray

object Assertions {
    @JvmStatic fun warn(tag: String, message: String) = com.google.android.exoplayer2.util.Log.w(tag, message)
}

object Util {
    @JvmStatic fun getPcmFrameSize(pcmEncoding: Int, channelCount: Int) =
        com.google.android.exoplayer2.util.Util.getPcmFrameSize(pcmEncoding, channelCount)
}
