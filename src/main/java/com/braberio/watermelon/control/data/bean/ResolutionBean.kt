package com.braberio.watermelon.control.data.bean

/**
 * Equality compares title, type, width and height, not type alone.
 */
data class ResolutionBean(
    val title: String,  // 显示的分辨率文本
    val type: Int,      // 分辨率类型
    val width: Int,     // 分辨率宽度
    val height: Int     // 分辨率高度

)
