package com.sydalix.hm_cloud.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.sydalix.hm_cloud.model.ControllerInfo
import java.lang.ref.WeakReference

/**
 * The in-game list of gamepad and keyboard layouts. The layout observers report each change of
 * GameManager's lists (addSuccess, deleteSuccess, updateSuccess, useSuccess) through the companion
 * to the list shown at the time.
 */
class KeyboardListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var gamepads: List<ControllerInfo> = emptyList()
        private set
    var keyboards: List<ControllerInfo> = emptyList()
        private set
    var lastAction: String? = null
        private set

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shown = WeakReference(this)
    }

    override fun onDetachedFromWindow() {
        if (shown?.get() === this) shown = null
        super.onDetachedFromWindow()
    }

    fun showGamepads(list: List<ControllerInfo>, action: String) {
        gamepads = list.toList()
        lastAction = action
    }

    fun showKeyboards(list: List<ControllerInfo>, action: String) {
        keyboards = list.toList()
        lastAction = action
    }

    companion object {
        private var shown: WeakReference<KeyboardListView>? = null

        fun updateGamePad(list: MutableList<ControllerInfo>, action: String) {
            shown?.get()?.showGamepads(list, action)
        }

        fun updateKeyboard(list: MutableList<ControllerInfo>, action: String) {
            shown?.get()?.showKeyboards(list, action)
        }
    }
}
