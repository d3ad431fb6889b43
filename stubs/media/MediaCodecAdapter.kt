// Stand-ins for ExoPlayer's asynchronous MediaCodec adapter and its playlist-parser type (media3 not served).
package media

import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.HandlerThread
import android.view.Surface

interface ResultHolder

class MediaCodecAdapter(@JvmField val codec: MediaCodec, @JvmField val callbackThread: HandlerThread?, @JvmField val queueingThread: HandlerThread?) {
    /**
     * Only releases the codec; ExoPlayer's adapter also stops its callback and queueing threads.
     */
    fun release() = codec.release()

    companion object {
        @JvmStatic fun configure(adapter: MediaCodecAdapter, format: MediaFormat?, surface: Surface?, crypto: MediaCrypto?) =
            adapter.codec.configure(format, surface, crypto, 0)
    }
}
