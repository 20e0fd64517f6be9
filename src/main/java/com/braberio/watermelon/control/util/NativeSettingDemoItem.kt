/*
 * One settings demo entry; video stays empty when not given.
 */
package com.braberio.watermelon.control.util

data class NativeSettingDemoItem(
    val title: String,
    val image: String,
    val video: String = ""
)
