package com.braberio.watermelon.control.data.bean

/**
 * 设备详情 - 操作方式
 */
data class EquipmentOperationModeBean(
    val iconId: Int,
    val titleInfo: String
)
