// Renamed name of ExoPlayer 2's Util (its closeQuietly and SDK_INT): hands on to the real library.
package util

object Trace {
    @JvmField val sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT
    @JvmStatic fun closeQuietly(c: java.io.Closeable?) = com.google.android.exoplayer2.util.Util.closeQuietly(c)
}
