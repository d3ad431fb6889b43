// Renamed name of ExoPlayer's Log: hands on to the real library.
package util

object Logger {
    @JvmStatic fun warn(tag: String, message: String) = com.google.android.exoplayer2.util.Log.w(tag, message)
    @JvmStatic fun checkArgument(ok: Boolean) = com.google.android.exoplayer2.util.Assertions.checkArgument(ok)
    @JvmStatic fun beginSection(name: String) = com.google.android.exoplayer2.util.TraceUtil.beginSection(name)
    @JvmStatic fun endSection() = com.google.android.exoplayer2.util.TraceUtil.endSection()
}
