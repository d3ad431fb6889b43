// Renamed name of ExoPlayer's MimeTypes.isImage: hands on to ExoPlayer 2's.
package app.media

object PreviewVideoBinding {
    @JvmStatic fun isImage(mimeType: String?) = com.google.android.exoplayer2.util.MimeTypes.isImage(mimeType)
}
