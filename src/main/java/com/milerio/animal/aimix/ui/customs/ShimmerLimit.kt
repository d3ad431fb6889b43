/*
 * Draws one slanted band filled with a white gradient whose alpha rises to a peak and falls back
 * to zero. When the view is resized, onSizeChanged builds a gradient that spans the full width,
 * stores half the height and a band width of one eighth of the width, then calls updatePath.
 * updatePath turns translateX and the fixed angle into a closed four-point path, and onDraw fills
 * that path with the shader. The running flag, start time, duration and Choreographer frame
 * callback are stored here for whatever code drives the band across the view.
 */
package com.milerio.animal.aimix.ui.customs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.Choreographer
import android.view.View
import com.milerio.animal.aimix.R
import compat.BannerConfig
import ui.screens.SplashFrameCallback
import kotlin.math.PI
import kotlin.math.tan

class ShimmerLimit(context: Context, attrs: AttributeSet) : View(context, attrs) {
    val bounds = Rect()
    /**
     * Horizontal position of the band; updatePath puts the band's bottom edge centred on this x
     * and resets it to 0 when it exactly equals the view width.
     */
    var translateX = 0f
    var halfHeight = 0f
    var bandWidth = 0f
    val paint = Paint()
    var path = Path()
    /**
     * Twenty-one white stops, symmetric about the middle three peak stops; positions are passed as
     * null, so they are spaced evenly across the gradient.
     */
    val gradientColors = intArrayOf(
        Color.parseColor("#00FFFFFF"),
        Color.parseColor("#1AFFFFFF"),
        Color.parseColor("#33FFFFFF"),
        Color.parseColor("#4DFFFFFF"),
        Color.parseColor("#66FFFFFF"),
        Color.parseColor("#80FFFFFF"),
        Color.parseColor("#99FFFFFF"),
        Color.parseColor("#B3FFFFFF"),
        Color.parseColor("#CCFFFFFF"),
        Color.parseColor("#E6FFFFFF"),
        Color.parseColor("#E6FFFFFF"),
        Color.parseColor("#E6FFFFFF"),
        Color.parseColor("#CCFFFFFF"),
        Color.parseColor("#B3FFFFFF"),
        Color.parseColor("#99FFFFFF"),
        Color.parseColor("#80FFFFFF"),
        Color.parseColor("#66FFFFFF"),
        Color.parseColor("#4DFFFFFF"),
        Color.parseColor("#33FFFFFF"),
        Color.parseColor("#1AFFFFFF"),
        Color.parseColor("#00FFFFFF")
    )
    val choreographer = Choreographer.getInstance()
    val duration = 800L
    var startTime = 0L
    /**
     * Exposes running to Java as a bare field with no accessors; isRunning supplies a Kotlin
     * getter and setter over the same storage.
     */
    @JvmField
    var running = false

    /** running, as the evolution screen's button names it. */
    var isRunning: Boolean
        get() = running
        set(value) {
            running = value
        }
    val frameCallback = SplashFrameCallback(this, 1)
    /**
     * Slant in degrees; updatePath uses 90 minus this value, so 30 produces a 60° tangent.
     */
    val angle = 30

    init {

        BannerConfig.getColor(context, R.color.shimmer_color)

        paint.style = Paint.Style.FILL
        paint.flags = Paint.ANTI_ALIAS_FLAG
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient is fixed in view coordinates from x=0 to the width, not to the band. The
        // band therefore shows whichever slice lies under it, and that slice is brightest near
        // mid-width (x≈400 when w=800). CLAMP holds the end colours beyond both edges.
        paint.shader = LinearGradient(
            0f, 0f, w.toFloat(), 0f, gradientColors, null, Shader.TileMode.CLAMP
        )
        bounds.set(0, 0, w, h)
        // Example: w=800, h=200 gives halfHeight 100 and bandWidth 100.
        halfHeight = bounds.bottom / 2f
        bandWidth = bounds.right / 8f
        updatePath()
    }

    fun updatePath() {
        // Exact float equality, so a translateX that steps past the width without landing on it is
        // not reset.
        if (translateX == bounds.right.toFloat()) {
            translateX = 0f
        }
        path.reset()

        // Slanted band: the bottom edge is shifted left according to the angle
        val path = Path()
        // Horizontal offset between the top and bottom edges. With halfHeight 100, tan(60°)≈1.732
        // gives a shift of about 173.2.
        val shift = (halfHeight * tan((90 - angle) / 180f * PI)).toFloat()
        // Example: translateX 0, bandWidth 100, shift 173.2 gives a top edge from 123.2 to 223.2
        // and a bottom edge from -50 to 50 at y=200.
        val left = translateX - bandWidth / 2f + shift
        path.moveTo(left, 0.0f)
        path.lineTo(left + bandWidth, 0.0f)
        path.lineTo(left + bandWidth - shift, halfHeight * 2f)
        path.lineTo(left - shift, halfHeight * 2f)
        path.lineTo(left, 0.0f)
        path.close()

        // The new path replaces the field that onDraw reads. Nothing here invalidates the view, so
        // the caller must trigger the redraw.
        this.path = path
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }
}
