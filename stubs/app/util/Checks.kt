// Renamed name of ExoPlayer 2's Assertions: hands on to the real library.
package app.util

object Checks {
    @JvmStatic fun checkArgument(ok: Boolean) = com.google.android.exoplayer2.util.Assertions.checkArgument(ok)
}
