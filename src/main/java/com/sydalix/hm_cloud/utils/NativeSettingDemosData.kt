/*
 * Groups the demo entries into keyboard-mouse and mouse lists.
 */
package com.sydalix.hm_cloud.utils

data class NativeSettingDemosData(
    val keyboardMouse: List<NativeSettingDemoItem>,
    val mouse: List<NativeSettingDemoItem>
)
