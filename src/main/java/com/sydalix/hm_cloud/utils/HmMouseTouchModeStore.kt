/*
 * Stores the touch mode in shared preferences as an index from 0 to 2 and converts between that
 * index and the cloud SDK's TouchMode. It also pushes a mode onto whichever game view type it is
 * given. Every read, write and conversion clamps the index to 0..2, so a bad stored value falls to
 * the nearest end. applySavedToGameView chains load, conversion and apply.
 */
package com.sydalix.hm_cloud.utils

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.privilin.hmcp.enums.TouchMode
import com.sydalix.hm_cloud.widget.ATGameView
import com.sydalix.hm_cloud.widget.HMGameView

/**
 * 触屏模式持久化（鼠标点击 / 触屏滑动 / 点击屏幕）。
 */
object HmMouseTouchModeStore {

    const val INDEX_TOUCH_CLICK = 0
    const val INDEX_MOUSE_CLICK = 1
    const val INDEX_TOUCH_SLIDE = 2

    private const val SP_MOUSE_TOUCH_MODE = "mouseTouchMode"

    /**
     * Example: a stored 5 reads as 2 (slide) and -1 reads as 0 (touch click). When nothing is
     * stored, the default is mouse click.
     */
    fun loadIndex(defaultIndex: Int = INDEX_MOUSE_CLICK): Int =
        SPUtils.getInstance().getInt(SP_MOUSE_TOUCH_MODE, defaultIndex).coerceIn(0, 2)

    fun saveIndex(index: Int) {
        SPUtils.getInstance().put(SP_MOUSE_TOUCH_MODE, index.coerceIn(0, 2))
    }

    fun loadTouchMode(defaultIndex: Int = INDEX_MOUSE_CLICK): TouchMode =
        indexToTouchMode(loadIndex(defaultIndex))

    fun saveTouchMode(mode: TouchMode) {
        // Modes outside the three mapped ones yield null, and the stored value is left unchanged.
        touchModeToIndex(mode)?.let { saveIndex(it) }
    }

    fun touchModeToIndex(mode: TouchMode): Int? = when (mode) {
        TouchMode.TOUCH_MODE_SCREEN -> INDEX_TOUCH_CLICK
        TouchMode.TOUCH_MODE_MOUSE -> INDEX_MOUSE_CLICK
        TouchMode.TOUCH_MODE_SCREEN_SLIDE -> INDEX_TOUCH_SLIDE
        else -> null
    }

    /**
     * The clamp runs first, so 7 becomes slide. Only index 1 reaches the mouse branch.
     */
    fun indexToTouchMode(index: Int): TouchMode = when (index.coerceIn(0, 2)) {
        INDEX_TOUCH_CLICK -> TouchMode.TOUCH_MODE_SCREEN
        INDEX_TOUCH_SLIDE -> TouchMode.TOUCH_MODE_SCREEN_SLIDE
        else -> TouchMode.TOUCH_MODE_MOUSE
    }

    /**
     * ATGameView uses its own enum, so each value is mapped by name, and unknown values fall back
     * to mouse. A null view or any other view type is ignored.
     */
    fun applyToGameView(view: View?, mode: TouchMode) {
        when (view) {
            is HMGameView -> view.setTouchMode(mode)
            is ATGameView -> view.setTouchMode(
                when (mode) {
                    TouchMode.TOUCH_MODE_SCREEN -> com.media.atkit.enums.TouchMode.TOUCH_MODE_SCREEN
                    TouchMode.TOUCH_MODE_SCREEN_SLIDE -> com.media.atkit.enums.TouchMode.TOUCH_MODE_SCREEN_SLIDE
                    TouchMode.TOUCH_MODE_MOUSE -> com.media.atkit.enums.TouchMode.TOUCH_MODE_MOUSE
                    TouchMode.TOUCH_MODE_NONE -> com.media.atkit.enums.TouchMode.TOUCH_MODE_NONE
                    else -> com.media.atkit.enums.TouchMode.TOUCH_MODE_MOUSE
                },
            )
        }
    }

    fun applySavedToGameView(view: View?) {
        applyToGameView(view, loadTouchMode())
    }
}
