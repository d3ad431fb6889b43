// Stand-ins for ExoPlayer's text Cue and its span types (ExoPlayer internals the app's jobs don't use): the cue's
// text and layout values and the Bundle keys MultiTypeDispatcher writes them under.
package captions

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Layout
import android.text.Spanned

/**
 * Takes text and bitmap together or neither; ExoPlayer's Cue requires exactly one of them.
 */
class CaptionCue(
    @JvmField val text: CharSequence?,
    @JvmField val textAlignment: Layout.Alignment?,
    @JvmField val multiRowAlignment: Layout.Alignment?,
    @JvmField val bitmap: Bitmap?,
    @JvmField val line: Float,
    @JvmField val lineType: Int,
    @JvmField val lineAnchor: Int,
    @JvmField val position: Float,
    @JvmField val positionAnchor: Int,
    @JvmField val textSizeType: Int,
    @JvmField val textSize: Float,
    @JvmField val size: Float,
    @JvmField val bitmapHeight: Float,
    @JvmField val windowColorSet: Boolean,
    @JvmField val windowColor: Int,
    @JvmField val verticalType: Int,
    @JvmField val shearDegrees: Float
) {
    companion object {
        /**
         * Keys are field numbers in decimal; ExoPlayer's Cue writes them in base 36, so they agree
         * up to 9 but differ from 10 on: field 10 is "a" there, "10" here.
         */
        const val KEY_TEXT = "0"
        const val KEY_SPANS = "17"
        const val KEY_TEXT_ALIGNMENT = "1"
        const val KEY_MULTI_ROW_ALIGNMENT = "2"
        const val KEY_BITMAP_PARCELABLE = "3"
        const val KEY_LINE = "4"
        const val KEY_LINE_TYPE = "5"
        const val KEY_LINE_ANCHOR = "6"
        const val KEY_POSITION = "7"
        const val KEY_POSITION_ANCHOR = "8"
        const val KEY_TEXT_SIZE_TYPE = "9"
        const val KEY_TEXT_SIZE = "10"
        const val KEY_SIZE = "11"
        const val KEY_BITMAP_HEIGHT = "12"
        const val KEY_WINDOW_COLOR_SET = "13"
        const val KEY_WINDOW_COLOR = "14"
        const val KEY_VERTICAL_TYPE = "15"
        const val KEY_SHEAR_DEGREES = "16"
        const val KEY_BITMAP_BYTES = "18"
    }
}

/** RubySpan: annotation text above or below the base text. */
class AnnotatedTextSpan(@JvmField val text: String, @JvmField val position: Int) {
    companion object {
        const val KEY_TEXT = "0"
        const val KEY_POSITION = "1"
    }
}

/** TextEmphasisSpan: emphasis marks of a shape and fill at a position. */
class StyledMarkSpan(@JvmField val shape: Int, @JvmField val fill: Int, @JvmField val position: Int) {
    companion object {
        const val KEY_SHAPE = "0"
        const val KEY_FILL = "1"
        const val KEY_POSITION = "2"
    }
}

/** HorizontalTextInVerticalContextSpan. */
class UprightTextSpan

/** VoiceSpan: the speaker's name. */
class ConfigSettings(@JvmField val value: String) {
    companion object {
        const val KEY_VALUE = "0"
    }
}

/** CustomSpanBundler: a span's range, flags, type code and parameters as a Bundle. */
object SpanBundles {
    const val START = "0"
    const val END = "1"
    const val FLAGS = "2"
    const val TYPE = "3"
    const val PARAMS = "4"

    @JvmStatic
    fun bundleSpan(spanned: Spanned, span: Any, type: Int, params: Bundle?): Bundle = Bundle().apply {
        putInt(START, spanned.getSpanStart(span))
        putInt(END, spanned.getSpanEnd(span))
        putInt(FLAGS, spanned.getSpanFlags(span))
        putInt(TYPE, type)
        if (params != null) putBundle(PARAMS, params)
    }
}
