/*
 * Wraps a codec-backed source so that end of data, or a close before the end, leads to a
 * finishBody call. eofReached records that the end was seen, so close does not finish the body a
 * second time.
 */
package net.torvalio

import buffer.DataBuffer
import codec.StreamCodec

class ExhaustingSource(codec: StreamCodec) : BaseSource(codec) {

    var eofReached: Boolean = false

    override fun close() {
        if (closed) {
            return
        }
        if (!eofReached) finishBody()
        closed = true
    }

    override fun read(sink: DataBuffer, byteCount: Long): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }

        if (eofReached) {
            return -1
        }

        val read = super.read(sink, byteCount)

        // A -1 result means the end was reached for the first time. Later reads return -1 without
        // calling super or finishBody again.
        if (read == -1L) {
            eofReached = true
            finishBody()
            return -1
        }

        return read
    }
}
