/*
 * Holds one demo entry as a title paired with an image string.
 */
package com.sydalix.hm_cloud.utils

data class NativeSettingDemoItem(
    val title: String,
    val image: String
)
