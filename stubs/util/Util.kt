// Renamed name of ExoPlayer's Util (SDK_INT, binary searches): hands on to ExoPlayer 2's.
package util

import com.google.android.exoplayer2.util.Util as Exo

object Util {
    @JvmField val SDK_INT = Exo.SDK_INT
    /**
     * stayInBounds is fixed at false, so a value with no floor gives -1.
     */
    @JvmStatic fun binarySearchFloor(a: LongArray, value: Long, inclusive: Boolean) = Exo.binarySearchFloor(a, value, inclusive, false)
    @JvmStatic fun binarySearchCeil(a: LongArray, value: Long, inclusive: Boolean) = Exo.binarySearchCeil(a, value, inclusive, false)
}
