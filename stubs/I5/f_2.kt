// Stand-in for ExoPlayer's ParsableBitArray (media3 not served): reads bits from a byte array.
package I5

/**
 * The no-argument form holds four zero bytes here, unlike media3's ParsableBitArray, which holds
 * an empty array.
 */
class f_2(@JvmField val b: ByteArray = ByteArray(4)) {
    private var bitPosition = 0

    /** setPosition */
    fun s(position: Int) { bitPosition = position }

    /** readBits */
    fun i(count: Int): Int {
        var value = 0
        repeat(count) {
            val byte = b[bitPosition / 8].toInt() and 0xFF
            val bit = (byte shr (7 - bitPosition % 8)) and 1
            value = (value shl 1) or bit
            bitPosition++
        }
        return value
    }

    /** skipBits */
    fun v(count: Int) { bitPosition += count }
}
