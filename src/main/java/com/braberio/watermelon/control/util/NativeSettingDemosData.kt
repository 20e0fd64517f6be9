/*
 * Parsed demo entries from the keyboardMouse and mouse JSON arrays.
 */
package com.braberio.watermelon.control.util

data class NativeSettingDemosData(
    val keyboardMouse: List<NativeSettingDemoItem>,
    val mouse: List<NativeSettingDemoItem>
)
