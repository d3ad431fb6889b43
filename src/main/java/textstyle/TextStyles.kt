/*
 * Applies a gradient shader to a TextView's text paint.
 */
package textstyle

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

/**
 * Text colouring of the tab labels.
 */
object TextStyles {
    /** Paints the text with a horizontal gradient from startColor to endColor. */
    @JvmStatic
    fun applyGradient(textView: TextView, startColor: Int, endColor: Int) {
        // The gradient spans the text's current width, so call this again after the text changes
        // or the gradient keeps the old width.
        val width = textView.paint.measureText(textView.text.toString())
        // The gradient runs from (0, 0) to (width, textSize); with CLAMP, the end colour continues
        // past that point.
        textView.paint.shader = LinearGradient(0f, 0f, width, textView.textSize, startColor, endColor, Shader.TileMode.CLAMP)
        textView.setTextColor(startColor)
        textView.invalidate()
    }
}
