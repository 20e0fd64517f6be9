/*
 * Describes one package offered when time runs short, with every field defaulted so partial data
 * still builds an item.
 */
package com.sydalix.hm_cloud.model

import com.sydalix.hm_cloud.utils.TimeNotEnoughBuyDataHelper

/**
 * 时长不足套餐项
 */
data class TimeNotEnoughPackageItem(
    val id: String = "",
    val title: String = "",
    val price: String = "",
    val remark: String = "",
    val replenishment: String = "",
    val dataType: Int = 0,
    val sortCount: Int = 0,
    val gameId: String = ""
) {
    companion object {
        fun fromJsonArray(dataDetail: String?): List<TimeNotEnoughPackageItem> {
            // Null, empty or whitespace-only input returns an empty list before the helper parser
            // is called.
            if (dataDetail.isNullOrBlank()) return emptyList()
            return TimeNotEnoughBuyDataHelper.parsePackagesJson(dataDetail)
        }
    }
}
