// Renamed name of media3's Util (media3 not served): hands on to ExoPlayer 2's, the same class before the rename.
package common

object Util {
    @JvmField val sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT
    @JvmStatic fun closeQuietly(c: java.io.Closeable?) = com.google.android.exoplayer2.util.Util.closeQuietly(c)
    @JvmStatic fun clamp(value: Long, min: Long, max: Long) = com.google.android.exoplayer2.util.Util.constrainValue(value, min, max)
}
