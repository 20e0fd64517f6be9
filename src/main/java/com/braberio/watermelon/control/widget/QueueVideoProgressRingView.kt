/*
 * Draws a faint full circle as the track, then a white arc over it that starts at the top and
 * sweeps clockwise through 360 times the progress in degrees. setProgress clamps the value and
 * redraws.
 */
package com.braberio.watermelon.control.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Ring around the queue video's controls that fills clockwise with the playback progress
 * (0 to 1, from [setProgress]).
 */
open class QueueVideoProgressRingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * 3 dp in pixels: 9 px at density 3.
     */
    private val strokeWidthPx = 3f * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = Color.argb(0x55, 0xFF, 0xFF, 0xFF)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val oval = RectF()

    /**
     * Always in 0..1, and only setProgress changes it.
     */
    var progress: Float = 0f
        private set

    fun setProgress(fraction: Float) {
        progress = fraction.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidthPx / 2
        // Inset by half the stroke so that the line, which is centered on the oval, stays inside
        // the view.
        oval.set(half, half, width - half, height - half)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        // -90 starts at twelve o'clock; a progress of 0.25 sweeps 90 degrees, to three o'clock.
        canvas.drawArc(oval, -90f, 360f * progress, false, progressPaint)
    }
}
