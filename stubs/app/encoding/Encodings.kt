// Renamed name of the charsets ExoPlayer reads descriptor texts with: hands on to the real UTF-8 charset.
package app.encoding

import java.nio.charset.Charset

object Encodings {
    @JvmField
    val DEFAULT_CHARSET: Charset = Charsets.UTF_8
}
