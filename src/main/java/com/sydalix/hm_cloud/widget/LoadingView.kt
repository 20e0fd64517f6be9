/*
 * Hosts a spinning loading indicator: it inflates its layout into itself, starts hidden, and
 * rotates the loading icon forever from construction onward.
 */
package com.sydalix.hm_cloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.sydalix.hm_cloud.R
import com.sydalix.hm_cloud.databinding.ViewLoadingBinding

class LoadingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private var dataBinding: ViewLoadingBinding

    init {
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_loading, this, true
        )
        // The animation runs from construction, but nothing is seen until a caller makes this view
        // visible.
        setVisibility(INVISIBLE)
        // Pivots of 0.5 relative to self spin the icon about its own centre.
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        // One full 360° turn every 2000 ms, repeated without end.
        rotateAnimation.setDuration(2000)
        rotateAnimation.setRepeatCount(Animation.INFINITE)
        dataBinding.loadingIcon.startAnimation(rotateAnimation)
    }
}
