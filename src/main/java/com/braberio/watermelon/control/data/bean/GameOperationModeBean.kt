/*
 * Mutable holder of an image id, title and isShowSetting flag.
 */
package com.braberio.watermelon.control.data.bean

data class GameOperationModeBean(

    var imageId: Int,
    var title: String,
    var isShowSetting: Boolean,
)
