// Renamed name of OkHttp's Http1ExchangeCodec.AbstractSource (private in the library): reads a response body from the
// codec's source and finishes the body at its end.
package net.torvalio

import buffer.DataBuffer
import codec.StreamCodec
import okio.Source
import java.io.IOException

abstract class BaseSource(@JvmField val codec: StreamCodec) : Source {
    var closed = false

    override fun timeout() = codec.source.timeout()

    override fun read(sink: DataBuffer, byteCount: Long): Long = try {
        codec.source.read(sink, byteCount)
    } catch (e: IOException) {
        // Only flags the codec; OkHttp also bars new exchanges on the connection here.
        finishBody()
        throw e
    }

    /** Marks the response body as done with. */
    fun finishBody() { codec.bodyComplete = true }
}
