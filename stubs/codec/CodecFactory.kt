// Stand-ins for ExoPlayer's MediaCodecAdapter.Factory and Configuration (media3 not served).
package codec

import android.media.MediaCodecInfo
import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface
import media.MediaCodecAdapter

interface CodecFactory {
    fun createCodec(configuration: CodecInfoHolder): MediaCodecAdapter
}

class CodecInfoHolder(@JvmField val codecInfo: MediaCodecInfo, @JvmField val format: MediaFormat?, @JvmField val surface: Surface?, @JvmField val crypto: MediaCrypto?)
