// Stand-in for ZXing's BitMatrix (ZXing is not a dependency of the app): width, height and set bits.
package S7

/**
 * Has no get or set here, unlike ZXing's BitMatrix.
 */
class BitMatrix(@JvmField val width: Int, @JvmField val height: Int) {
    @JvmField val bits = BooleanArray(width * height)
}
