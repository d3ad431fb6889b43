// Renamed name of media3's Assertions (media3 not served): hands on to ExoPlayer 2's, the same class before the rename.
package common

object Checks {
    @JvmStatic fun checkState(ok: Boolean) = com.google.android.exoplayer2.util.Assertions.checkState(ok)
    @JvmStatic fun checkArgument(ok: Boolean) = com.google.android.exoplayer2.util.Assertions.checkArgument(ok)
    @JvmStatic fun warn(tag: String, message: String) = com.google.android.exoplayer2.util.Log.w(tag, message)
}
