package com.braberio.watermelon.control.data.bean

/**
 * 设置菜单项
 */
data class SettingMenuBean(
    val title: String,
    val type: Int
)
