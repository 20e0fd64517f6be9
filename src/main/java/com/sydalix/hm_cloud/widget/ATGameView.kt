package com.sydalix.hm_cloud.widget

import android.content.Context
import android.util.AttributeSet
import com.media.atkit.widgets.PriviLioVideoView

/**
 * 安通云游戏播放容器
 */
class ATGameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : PriviLioVideoView(context, attrs, defStyle) {
}
