// Renamed view of ExoPlayer's ParsableByteArray (final in ExoPlayer 2): hands each call on to one.
package app.mediautil

import com.google.android.exoplayer2.util.ParsableByteArray

class ByteScratch(size: Int) {
    private val bytes = ParsableByteArray(size)
    val data: ByteArray get() = bytes.data
    fun setPosition(position: Int) = bytes.setPosition(position)
    fun skipBytes(count: Int) = bytes.skipBytes(count)
    fun readId3Marker() = bytes.readUnsignedInt24()
    fun readSyncSafeInt() = bytes.readSynchSafeInt()
}
