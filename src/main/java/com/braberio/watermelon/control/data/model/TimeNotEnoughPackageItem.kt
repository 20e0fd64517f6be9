/*
 * Turns a JSON array string into package items and drops any item without an id or price. Each
 * object goes to parseItem, which hands it to TimeNotEnoughBuyDataHelper when it has a dataType
 * key and a non-empty id. Otherwise it reads flat fields, with empty or zero defaults.
 */
package com.braberio.watermelon.control.data.model

import com.braberio.watermelon.control.utils.TimeNotEnoughBuyDataHelper
import org.json.JSONArray
import org.json.JSONObject

/**
 * 时间不足套餐解析结果
 * 优先按 dataType 数据模型解析，否则按普通字段解析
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
        fun parseList(json: String?): List<TimeNotEnoughPackageItem> {
            if (json.isNullOrBlank()) return emptyList()
            // Exceptions thrown here, whether from malformed JSON or from the helper, give an
            // empty list and are not rethrown.
            return runCatching {
                val arr = JSONArray(json)
                val list = mutableListOf<TimeNotEnoughPackageItem>()
                for (i in 0 until arr.length()) {
                    val obj = arr.optJSONObject(i)
                    if (obj != null) {
                        list.add(parseItem(obj))
                    }
                }
                // This check runs after parsing, so helper-built items also need a non-empty id
                // and price; {"id":"a"} with no price is dropped.
                list.filter { it.id.isNotEmpty() && it.price.isNotEmpty() }
            }.getOrNull() ?: emptyList()
        }

        fun parseItem(obj: JSONObject): TimeNotEnoughPackageItem {
            // An object with a dataType key but an empty or missing id falls through to flat
            // parsing below.
            if (obj.has("dataType") && obj.optString("id").isNotEmpty()) {
                return TimeNotEnoughBuyDataHelper.parsePackageItem(obj)
            }
            return TimeNotEnoughPackageItem(
                id = obj.optString("id", ""),
                title = obj.optString("title", ""),
                price = obj.optString("price", ""),
                remark = obj.optString("remark", ""),
                replenishment = obj.optString("replenishment", ""),
                dataType = obj.optInt("dataType", 0),
                sortCount = obj.optInt("sortCount", 0),
                gameId = obj.optString("gameId", "")
            )
        }
    }
}
