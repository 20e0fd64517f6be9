/*
 * Runs a normal horizontal seek bar on swapped axes: it is measured and sized with width and
 * height exchanged, drawn through a rotated canvas, and its touch handling is replaced by a
 * mapping from the touch's y to progress. The change listener is also kept here because that touch
 * code calls it directly.
 */
package com.sydalix.hm_cloud.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar standing upright (the brightness and volume bars of the settings panel): the
 * minimum at the bottom, the maximum at the top. A touch along its height sets the progress and
 * reports it to the change listener as coming from the user.
 */
open class VerticalSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var changeListener: OnSeekBarChangeListener? = null

    override fun setOnSeekBarChangeListener(l: OnSeekBarChangeListener?) {
        changeListener = l
        super.setOnSeekBarChangeListener(l)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Passing the sizes swapped lets the base bar lay its track out along the view's height.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        // Measures as if lying down, then swaps the result so the view ends up tall and narrow.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        // Rotating by -90 degrees and then shifting by the height maps the bar's start to the
        // bottom edge and its end to the top.
        canvas.rotate(-90f)
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                changeListener?.onStartTrackingTouch(this)
                trackTo(event.y)
            }
            MotionEvent.ACTION_MOVE -> trackTo(event.y)
            MotionEvent.ACTION_UP -> {
                trackTo(event.y)
                changeListener?.onStopTrackingTouch(this)
            }
            // A cancelled gesture ends tracking without moving the progress.
            MotionEvent.ACTION_CANCEL -> changeListener?.onStopTrackingTouch(this)
        }
        return true
    }

    private fun trackTo(y: Float) {
        val usable = (height - paddingTop - paddingBottom).coerceAtLeast(1)
        // For example, with height 200, padding 10 at top and bottom and max 100, usable is 180; a
        // touch at y 100 is 90 px up, so progress is 50. Touches past either end clamp to 0 or
        // max.
        val fromBottom = (height - paddingBottom - y).coerceIn(0f, usable.toFloat())
        val value = (max * fromBottom / usable).toInt()
        // Only a real change is reported, flagged as coming from the user.
        if (value != progress) {
            progress = value
            changeListener?.onProgressChanged(this, value, true)
        }
        onSizeChanged(width, height, 0, 0)
    }
}
