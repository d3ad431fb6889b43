// Renamed name of ExoPlayer's Util.areEqual: hands on to ExoPlayer 2's.
package mediautil

object MediaUtil {
    @JvmStatic fun areEqual(a: Any?, b: Any?) = com.google.android.exoplayer2.util.Util.areEqual(a, b)
}
