/*
 * Wraps AppCompatTextView so that every instance, whether built in code or inflated from XML,
 * starts with zero padding.
 */
package com.braberio.watermelon.core.base.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class NoPaddingTextView @JvmOverloads constructor(
    context: Context, attr:  AttributeSet? = null, def : Int = 0,
): androidx.appcompat.widget.AppCompatTextView(context, attr, def) {
    init {
        setPadding(0,0,0,0)

    }
}
