/*
 * Sets a left-to-right gradient shader on a TextView's paint and redraws the view.
 */
package effects

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

/** Text drawing effects of the screens. */
object TextEffects {
    /**
     * Draws the view's text with a horizontal gradient from startColor to endColor across the
     * text's width.
     */
    @JvmStatic
    fun applyGradient(view: TextView, startColor: Int, endColor: Int) {
        // The width is measured once from the current text. CLAMP paints past that width in
        // endColor, so text set later keeps the old gradient span.
        val width = view.paint.measureText(view.text.toString())
        view.paint.shader = LinearGradient(0f, 0f, width, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        view.invalidate()
    }
}
