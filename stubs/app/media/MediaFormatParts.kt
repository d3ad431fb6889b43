// Renamed names of ExoPlayer's Format.Builder and Format (served): the builder's fields as the caption-descriptor reader sets them, handed on to a real Format.
package app.media

import com.google.android.exoplayer2.Format

class FormatBuilder {
    @JvmField var sampleMimeType: String? = null
    @JvmField var language: String? = null
    @JvmField var accessibilityChannel: Int = Format.NO_VALUE
    @JvmField var initializationData: List<ByteArray>? = null
}

class MediaFormat(builder: FormatBuilder) {
    @JvmField
    val format: Format = Format.Builder()
        .setSampleMimeType(builder.sampleMimeType)
        .setLanguage(builder.language)
        .setAccessibilityChannel(builder.accessibilityChannel)
        .setInitializationData(builder.initializationData)
        .build()
}
