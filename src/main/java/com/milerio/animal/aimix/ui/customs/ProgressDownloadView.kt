package com.milerio.animal.aimix.ui.customs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The download screen's progress bar: a rounded track filled by the download's progress (0..1).
 * Its step says what it shows: -1 reset (empty), 1 waiting for the permission, 2 saved (full).
 */
class ProgressDownloadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** Fill fraction, 0..1. */
    var progress = 0f
        private set

    var step = 0
        private set

    fun setProgress(value: Float) {
        progress = value.coerceIn(0f, 1f)
        invalidate()
    }

    fun setStep(value: Int) {
        step = value
        when (value) {
            -1 -> setProgress(0f)
            2 -> setProgress(1f)
        }
        invalidate()
    }

    /** setStep, under the name the download helpers call it by. */
    fun a(value: Int) = setStep(value)

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#33FFFFFF") }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFDB2777") }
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
