// Renamed names of ExoPlayer 2's ParsableByteArray, Log and Util (as the mp4 atom parser uses them): hand on to the
// real library.
package atomutil

typealias AtomReader = com.google.android.exoplayer2.util.ParsableByteArray

object AtomLog {
    @JvmStatic fun warn(tag: String, message: String) = com.google.android.exoplayer2.util.Log.w(tag, message)
}

object Trace {
    @JvmStatic fun getPcmFrameSize(pcmEncoding: Int, channelCount: Int) =
        com.google.android.exoplayer2.util.Util.getPcmFrameSize(pcmEncoding, channelCount)
}
