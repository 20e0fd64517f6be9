package com.sydalix.hm_cloud.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.sydalix.hm_cloud.model.Direction
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * A rocker (stick or cross pad) of the virtual controller. A touch inside it moves the knob;
 * the [OnShakeListener] hears the start, every change of the eight-way direction (and center
 * inside the dead zone), and the finish; the [OnMoveListener] hears the knob position as x and
 * y from -1 to 1, y positive upwards.
 */
class RockerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnShakeListener {
        fun onStart()
        fun direction(direction: Direction?)
        fun onFinish()
    }

    fun interface OnMoveListener {
        fun onMove(x: Float, y: Float)
    }

    var onShakeListener: OnShakeListener? = null
    var onMoveListener: OnMoveListener? = null
    /** Whether the knob is drawn (sticks) or only the background (cross pad). */
    var showKnob: Boolean = true

    private var background: Drawable? = null
    private var knobX = 0f
    private var knobY = 0f
    private var lastDirection: Direction? = null
    private val knobPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0xB0, 0xFF, 0xFF, 0xFF) }

    fun setBackgroundBitmap(drawable: Drawable?) {
        background = drawable
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastDirection = null
                onShakeListener?.onStart()
                track(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> track(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                knobX = 0f
                knobY = 0f
                lastDirection = null
                onMoveListener?.onMove(0f, 0f)
                onShakeListener?.onFinish()
                invalidate()
            }
        }
        return true
    }

    private fun track(x: Float, y: Float) {
        val radius = min(width, height) / 2f
        if (radius <= 0f) return
        var dx = (x - width / 2f) / radius
        var dy = (height / 2f - y) / radius
        val distance = hypot(dx, dy)
        if (distance > 1f) {
            dx /= distance
            dy /= distance
        }
        knobX = dx
        knobY = dy
        onMoveListener?.onMove(dx, dy)
        val direction = directionOf(dx, dy)
        if (direction != lastDirection) {
            lastDirection = direction
            onShakeListener?.direction(direction)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        background?.let {
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
        }
        if (showKnob) {
            val radius = min(width, height) / 2f
            canvas.drawCircle(width / 2f + knobX * radius * 0.6f, height / 2f - knobY * radius * 0.6f, radius * 0.4f, knobPaint)
        }
    }

    companion object {
        private const val DEAD_ZONE = 0.25f

        /** The eight-way direction of a knob offset (y up), 45 degrees each; center inside the dead zone. */
        fun directionOf(x: Float, y: Float): Direction {
            if (hypot(x, y) < DEAD_ZONE) return Direction.DIRECTION_CENTER
            val angle = (Math.toDegrees(atan2(y.toDouble(), x.toDouble())) + 360.0) % 360.0
            return when (((angle + 22.5) / 45.0).toInt() % 8) {
                0 -> Direction.DIRECTION_RIGHT
                1 -> Direction.DIRECTION_UP_RIGHT
                2 -> Direction.DIRECTION_UP
                3 -> Direction.DIRECTION_UP_LEFT
                4 -> Direction.DIRECTION_LEFT
                5 -> Direction.DIRECTION_DOWN_LEFT
                6 -> Direction.DIRECTION_DOWN
                else -> Direction.DIRECTION_DOWN_RIGHT
            }
        }
    }
}
