/*
 * Immutable pairing of a display title with an integer type code.
 */
package com.braberio.watermelon.control.data.bean

data class ScreenSettingBean(
    val title: String,
    val type: Int
)
