package com.milerio.animal.aimix.ui.customs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Choreographer
import android.view.View
import ui.screens.SplashFrameCallback

/**
 * The splash progress bar: a rounded track whose fill grows with the time since startTime, one
 * full bar every duration ms. SplashActivity starts it on resume (running, startTime, posting
 * frameCallback) and stops it on stop.
 */
class ProgressSplash @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    @JvmField
    val choreographer: Choreographer = Choreographer.getInstance()
    val duration = 5000L
    @JvmField var startTime = 0L
    @JvmField var running = false
    @JvmField val frameCallback = SplashFrameCallback(this, 0)

    /** Fill fraction, 0..1. */
    var progress = 0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#33FFFFFF") }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#00FF62") }
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        rect.set(0f, 0f, width * progress, height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
    }
}
