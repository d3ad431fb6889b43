// Renamed name of ExoPlayer's Assertions.checkArgument: hands on to ExoPlayer 2's.
package preconditions

object Assertions {
    @JvmStatic fun checkArgument(ok: Boolean) = com.google.android.exoplayer2.util.Assertions.checkArgument(ok)
}
