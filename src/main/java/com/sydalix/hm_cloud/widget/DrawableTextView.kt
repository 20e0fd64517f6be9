package com.sydalix.hm_cloud.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * A text view with an icon beside its text (the settings tiles, the share targets and the toast
 * title). The icon keeps its own size and sits on the left, the other compound drawables stay.
 */
open class DrawableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setDrawableLeft(@DrawableRes resId: Int) {
        val drawable = if (resId == 0) null else ContextCompat.getDrawable(context, resId)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val d = compoundDrawables
        setCompoundDrawables(drawable, d[1], d[2], d[3])
    }
}
