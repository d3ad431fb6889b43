// Stand-ins for ExoPlayer's ParsableByteArray (l), TimestampAdjuster (q_2) and Log (i_2) (media3 not served).
package u0

class l(@JvmField val data: ByteArray) {
    @JvmField var position = 0

    /** readUnsignedByte */
    fun u(): Int = data[position++].toInt() and 0xFF

    /** skipBytes */
    fun H(count: Int) { position += count }

    /** bytesLeft */
    fun a(): Int = data.size - position

    /** readBytes */
    fun f(buffer: ByteArray, offset: Int, length: Int) {
        System.arraycopy(data, position, buffer, offset, length)
        position += length
    }
}

class q_2

object i_2 {
    /** Log.w */
    @JvmStatic
    fun z(tag: String, message: String) {
        android.util.Log.w(tag, message)
    }
}
