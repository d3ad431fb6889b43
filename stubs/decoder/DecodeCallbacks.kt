// Stand-ins for Glide's Downsampler.DecodeCallbacks and its buffered stream (internal to Glide).
package decoder

import android.graphics.Bitmap
import pool.BitmapPool

interface PagerDelegate {
    fun resetPosition()
    fun onDecodeComplete(bitmap: Bitmap?, pool: BitmapPool)
}

class FrameBufferHolder {
    @JvmField var buffer = ByteArray(0)
    @JvmField var limit = 0
}
