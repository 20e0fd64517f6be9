/*
 * Stretches an HMGameView about its centre so a 16:9 stream fills screens of other shapes, scaling
 * only one axis. Touch coordinates are mapped back through the inverse scale. The on/off flag
 * lives in shared preferences, and setting it reapplies the fill to GameManager.gameView at once.
 * The last applied scales are kept in volatile fields for the touch mappers. If the view has not
 * been laid out yet, the work is deferred until it has a real size.
 */
package com.sydalix.hm_cloud.utils

import android.util.Log
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.sydalix.hm_cloud.GameManager
import com.sydalix.hm_cloud.widget.HMGameView

/**
 * 对视频流采用拉伸铺满模式时适用。
 */
object PrivilinViewFillHelper {

    private const val TAG = "PrivilinViewFill"
    private const val VIDEO_ASPECT = 16f / 9f

    /**
     * Holds the last applied scale. A value of 1 means that axis is not stretched, and the mapper
     * returns the raw coordinate.
     */
    @Volatile var fillScaleX: Float = 1f
        private set
    @Volatile var fillScaleY: Float = 1f
        private set

    fun applyFill(view: HMGameView?) {
        if (view == null) return

        if (!isFillEnabled) {
            resetFill(view)
            return
        }

        val w = view.width
        val h = view.height
        // Width and height stay 0 until layout. The listener waits for the first nonzero size,
        // removes itself and reruns applyFill, so it acts only once.
        if (w <= 0 || h <= 0) {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int,
                                            ol: Int, ot: Int, or: Int, ob: Int) {
                    if (v.width > 0 && v.height > 0) {
                        v.removeOnLayoutChangeListener(this)
                        applyFill(view)
                    }
                }
            })
            return
        }

        val viewAspect = w.toFloat() / h.toFloat()
        // Example: 2400x1080 gives an aspect of 2.22, which exceeds 1.78, so sx=1.25 and sy=1. A
        // 1024x768 view gives 1.33, so sx=1 and sy=1.33.
        val sx = if (viewAspect > VIDEO_ASPECT) viewAspect / VIDEO_ASPECT else 1f
        val sy = if (viewAspect > VIDEO_ASPECT) 1f else VIDEO_ASPECT / viewAspect
        fillScaleX = sx
        fillScaleY = sy

        // A centre pivot makes the stretch spread evenly to both sides, and the touch mappers
        // invert about the same pivot.
        view.pivotX = w.toFloat() / 2f
        view.pivotY = h.toFloat() / 2f
        view.scaleX = sx
        view.scaleY = sy
        Log.i(TAG, "applyFill enabled scaleX=$sx scaleY=$sy view=${w}x$h")
    }

    private fun resetFill(view: HMGameView) {
        fillScaleX = 1f
        fillScaleY = 1f
        view.scaleX = 1f
        view.scaleY = 1f
        Log.i(TAG, "applyFill disabled")
    }

    fun mapTouchX(rawX: Float, view: View): Float {
        if (!isFillEnabled) return rawX
        if (fillScaleX == 1f) return rawX
        val px = view.pivotX
        // Example: pivot 1200 with sx 1.25 maps a raw x of 2400 to 1200 + 1200/1.25 = 2160.
        return (rawX - px) / fillScaleX + px
    }

    fun mapTouchY(rawY: Float, view: View): Float {
        if (!isFillEnabled) return rawY
        if (fillScaleY == 1f) return rawY
        val py = view.pivotY
        return (rawY - py) / fillScaleY + py
    }

    /**
     * Read from preferences on every access, including each call to mapTouchX or mapTouchY.
     */
    var isFillEnabled: Boolean
        get() = SPUtils.getInstance().getBoolean("hm_scaling_fill", false)
        set(value) {
            SPUtils.getInstance().put("hm_scaling_fill", value)
            applyFill(GameManager.gameView)
        }

    var isFillTipSuppressed: Boolean
        get() = SPUtils.getInstance().getBoolean("hm_scaling_fill_tip_suppressed", false)
        set(value) {
            SPUtils.getInstance().put("hm_scaling_fill_tip_suppressed", value)
        }
}
