/*
 * A cloud game video view that, while PrivilinViewFillHelper has fill enabled, rewrites each
 * touch's pointer coordinates through the helper's mapping before normal dispatch. It also asks
 * the helper to apply fill again whenever the view's size changes. With fill disabled, events pass
 * through untouched.
 */
package com.sydalix.hm_cloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.privilin.hmcp.widgets.HmcpVideoView
import com.sydalix.hm_cloud.utils.PrivilinViewFillHelper

class HMGameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HmcpVideoView(context, attrs, defStyleAttr) {

    /**
     * With fill enabled, each pointer's coordinates are remapped through PrivilinViewFillHelper
     * before the video view sees them. All other event fields are copied as-is.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!PrivilinViewFillHelper.isFillEnabled) {
            return super.dispatchTouchEvent(ev)
        }

        val pointerCount = ev.pointerCount
        // An event with no pointers has nothing to remap and is passed on unchanged.
        if (pointerCount <= 0) {
            return super.dispatchTouchEvent(ev)
        }

        // One properties object and one coords object per pointer, filled by index, so pointer ids
        // and other axis values survive and only x and y change.
        val pointerProperties = Array(pointerCount) { MotionEvent.PointerProperties() }
        val pointerCoords = Array(pointerCount) { MotionEvent.PointerCoords() }
        for (i in 0 until pointerCount) {
            ev.getPointerProperties(i, pointerProperties[i])
            ev.getPointerCoords(i, pointerCoords[i])
            pointerCoords[i].x = PrivilinViewFillHelper.mapTouchX(pointerCoords[i].x, this)
            pointerCoords[i].y = PrivilinViewFillHelper.mapTouchY(pointerCoords[i].y, this)
        }

        val mappedEvent = MotionEvent.obtain(
            ev.downTime,
            ev.eventTime,
            ev.action,
            pointerCount,
            pointerProperties,
            pointerCoords,
            ev.metaState,
            ev.buttonState,
            ev.xPrecision,
            ev.yPrecision,
            ev.deviceId,
            ev.edgeFlags,
            ev.source,
            ev.flags
        )
        val handled = super.dispatchTouchEvent(mappedEvent)
        // The copy comes from MotionEvent.obtain and is owned here, so it is recycled after
        // dispatch, while the original ev stays with the caller.
        mappedEvent.recycle()
        return handled
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Runs after super, so the new width and height are already set when fill is applied.
        PrivilinViewFillHelper.applyFill(this)
    }
}
