/*
 * Holds a track id with its input and output formats and two sizes. Construction checks that the
 * id is non-empty and that the sizes are not both non-zero, and equality compares all five fields.
 */
package app.core

import android.text.TextUtils

import androidx.media3.common.Format as b_2

import app.support.Assertions

/**
 * A track id with its two formats; at most one of [width] and [height] may be non-zero.
 */
class MediaTrackFormat(
    val trackId: String,
    val format: b_2,
    val outputFormat: b_2,
    val width: Int,
    val height: Int,
) {
    init {
        Assertions.checkArgument(width == 0 || height == 0)
        if (TextUtils.isEmpty(trackId)) {
            throw IllegalArgumentException()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || MediaTrackFormat::class.java != other.javaClass) return false
        other as MediaTrackFormat
        return width == other.width &&
            height == other.height &&
            trackId == other.trackId &&
            format == other.format &&
            outputFormat == other.outputFormat
    }

    override fun hashCode(): Int {
        // Folds width, height, trackId, format and outputFormat in that order with factor 31 from
        // seed 527; for example, width 0 and height 0 give 506447 before the id hash is added.
        val partial = (((527 + width) * 31 + height) * 31 + trackId.hashCode()) * 31
        return outputFormat.hashCode() + (format.hashCode() + partial) * 31
    }
}
