/*
 * Immutable title and type code, plus an integer level value.
 */
package com.braberio.watermelon.control.data.bean

data class ScreenSettingForVipBean(
    val title: String,
    val type: Int,
    val level: Int
)
