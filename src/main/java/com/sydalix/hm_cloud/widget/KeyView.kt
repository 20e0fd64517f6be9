package com.sydalix.hm_cloud.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import com.sydalix.hm_cloud.R
import com.sydalix.hm_cloud.callback.OnKeyTouchListener
import com.sydalix.hm_cloud.model.KeyInfo

/**
 * One button of the virtual controller (layout view_key): it shows the key's name and reports
 * each touch down and up to its [OnKeyTouchListener]. [longClick] is the held state that
 * toggle keys keep between touches; the view shows it as selected.
 */
class KeyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val nameView: TextView
    var keyInfo: KeyInfo? = null
        private set
    var onKeyTouchListener: OnKeyTouchListener? = null

    var longClick: Boolean = false
        set(value) {
            field = value
            isSelected = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_key, this, true)
        nameView = findViewById(R.id.tv_name)
        setBackgroundResource(R.drawable.hm_bg_key)
    }

    fun setKeyInfo(info: KeyInfo) {
        keyInfo = info
        nameView.text = info.text ?: ""
        alpha = info.opacity.coerceIn(0, 100) / 100f
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                onKeyTouchListener?.onKeyTouch(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                onKeyTouchListener?.onKeyTouch(false)
            }
        }
        return true
    }
}
