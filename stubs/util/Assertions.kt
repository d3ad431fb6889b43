// Renamed name of ExoPlayer 2's Assertions: hands on to the real library.
package util

object Assertions {
    @JvmStatic fun checkState(ok: Boolean) = com.google.android.exoplayer2.util.Assertions.checkState(ok)
    @JvmStatic fun checkArgument(ok: Boolean) = com.google.android.exoplayer2.util.Assertions.checkArgument(ok)
    @JvmStatic fun logWarning(tag: String, message: String, e: Throwable?) = com.google.android.exoplayer2.util.Log.w(tag, message, e)
    @JvmStatic fun logError(tag: String, message: String, e: Throwable?) = com.google.android.exoplayer2.util.Log.e(tag, message, e)
}
