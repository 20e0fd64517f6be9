/*
 * Fetches the purchasable packages for a game and turns the response into a filtered, sorted list
 * for a dialog. The flow is load, then parseApiResponse, which finds the array with
 * extractResultArray. Each entry is built by parseBuyDataObject, which uses readId and
 * formatPrice, and the list is ordered by sortForDialog. toJsonArray writes such a list back to a
 * bare JSON array, and parsePackagesJson reads either that form or a full response, so a list can
 * be stored and restored.
 */
package com.sydalix.hm_cloud.utils

import com.blankj.utilcode.util.LogUtils
import com.sydalix.hm_cloud.http.HttpManager
import com.sydalix.hm_cloud.http.service.OrderService
import com.sydalix.hm_cloud.http.transformer.RxSchedulers
import com.sydalix.hm_cloud.model.TimeNotEnoughPackageItem
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import kotlin.math.abs

/** getBuyDataWithinGame 响应 JSON 解析（result/data 可为数组，或为含 list/records/data/items 数组的对象）。 */
object TimeNotEnoughBuyDataHelper {

    /**
     * The service is created on first use, not when the object loads.
     */
    private val orderService by lazy { HttpManager.createService(OrderService::class.java) }

    fun load(gameId: String, onResult: (List<TimeNotEnoughPackageItem>) -> Unit) {
        val gid = gameId.trim()
        // A blank game id answers synchronously with an empty list and sends no request.
        if (gid.isEmpty()) {
            onResult(emptyList())
            return
        }
        orderService.getBuyDataWithinGame(gid).compose(RxSchedulers.applySchedulers()).subscribe(
            object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: String) {
                    // The callback runs once per emitted response string.
                    onResult(parseApiResponse(t))
                }

                // A failed request still reaches the caller, as an empty list.
                override fun onError(e: Throwable) {
                    LogUtils.e("getBuyDataWithinGame error:${e.message}")
                    onResult(emptyList())
                }

                override fun onComplete() {}
            },
        )
    }

    /**
     * Blank or unparsable JSON gives an empty list. Entries that are not objects, have an empty
     * id, or end up with no price are dropped.
     */
    fun parseApiResponse(json: String): List<TimeNotEnoughPackageItem> {
        if (json.isBlank()) return emptyList()
        return runCatching {
            val root = JSONObject(json)
            val rawList = extractResultArray(root) ?: return@runCatching emptyList()
            val rawCount = rawList.length()
            val list = (0 until rawCount).mapNotNull { i ->
                val o = rawList.optJSONObject(i) ?: return@mapNotNull null
                val item = parseBuyDataObject(o)
                if (item.id.isEmpty()) return@mapNotNull null
                val finalPrice = item.price.ifBlank { formatPrice(o) }
                if (finalPrice.isEmpty()) return@mapNotNull null
                if (finalPrice != item.price) item.copy(price = finalPrice) else item
            }.let { sortForDialog(it) }
            // A warning is logged only when at least one raw entry was dropped.
            if (list.size < rawCount) {
                LogUtils.w("getBuyDataWithinGame filtered raw=$rawCount -> parsed=${list.size}")
            }
            list
        }.getOrElse { e ->
            LogUtils.e("parseApiResponse error:${e.message}")
            emptyList()
        }
    }

    private fun sortForDialog(list: List<TimeNotEnoughPackageItem>): List<TimeNotEnoughPackageItem> {
        if (list.size <= 1) return list
        // Items with dataType 2 come first, then items are ordered by sortCount, highest first;
        // the sort is stable for ties. For example, (type 1, sort 9), (type 2, sort 1), (type 2,
        // sort 5) becomes (2, 5), (2, 1), (1, 9).
        return list.sortedWith(
            compareBy<TimeNotEnoughPackageItem> { item ->
                // 仅 dataType = 2 排在最前面
                if (item.dataType == 2) 0 else 1
            }.thenByDescending { item ->
                // 按 sortCount 降序，大值排前面
                item.sortCount
            },
        )
    }

    private fun extractResultArray(root: JSONObject): JSONArray? {
        // "result" wins over "data" when both keys exist. If "result" holds neither an array nor
        // an object, null is returned and "data" is never consulted.
        val node = when {
            root.has("result") -> root.opt("result")
            root.has("data") -> root.opt("data")
            else -> null
        }
        // For an object node, the first of list, records, data or items that is an array is used.
        return when (node) {
            is JSONArray -> node
            is JSONObject -> node.optJSONArray("list")
                ?: node.optJSONArray("records")
                ?: node.optJSONArray("data")
                ?: node.optJSONArray("items")
            else -> null
        }
    }

    fun parsePackagesJson(json: String): List<TimeNotEnoughPackageItem> {
        val trimmed = json.trim()
        if (trimmed.isBlank()) return emptyList()
        // A bare array is wrapped as {"result":[...]} so it goes through the same parsing path as
        // an API response.
        return if (trimmed.startsWith("[")) {
            parseApiResponse("""{"result":$trimmed}""")
        } else {
            parseApiResponse(trimmed)
        }
    }

    private fun readId(obj: JSONObject): String {
        // optString reads a numeric id as text, so 42 becomes "42". A missing id gives "".
        val numeric = obj.optString("id", "").trim()
        if (numeric.isNotEmpty()) return numeric
        if (obj.has("id") && !obj.isNull("id")) {
            return obj.opt("id")?.toString()?.trim().orEmpty()
        }
        return ""
    }

    /**
     * A non-blank price string is used as-is after trimming. A positive number is formatted: a
     * whole value drops its decimals, so 30.0 becomes "30". Otherwise it is rounded to two places
     * and trailing zeros and a trailing dot are stripped, so 12.5 becomes "12.5" and 9.999 becomes
     * "10". Locale.US keeps the decimal point as a dot.
     */
    private fun formatPrice(obj: JSONObject): String {
        if (obj.has("price") && !obj.isNull("price")) {
            val raw = obj.opt("price")
            if (raw is String) {
                val t = raw.trim()
                if (t.isNotEmpty()) return t
            }
            val d = obj.optDouble("price", Double.NaN)
            if (!d.isNaN() && d > 0) {
                return if (abs(d - d.toLong()) < 1e-6) {
                    d.toLong().toString()
                } else {
                    String.format(Locale.US, "%.2f", d).trimEnd('0').trimEnd('.')
                }
            }
        }
        // For a missing, zero, negative or blank price, payPrice is used, then amount; the result
        // may still be empty.
        return obj.optString("payPrice", "").ifBlank {
            obj.optString("amount", "")
        }.trim()
    }

    /**
     * Writes the same keys that parseBuyDataObject reads, so parsePackagesJson can restore the
     * list; price is stored as its already-formatted string.
     */
    fun toJsonArray(list: List<TimeNotEnoughPackageItem>): String {
        val arr = JSONArray()
        list.forEach { item ->
            val o = JSONObject().apply {
                put("id", item.id)
                put("title", item.title)
                put("price", item.price)
                put("dataType", item.dataType)
                put("sortCount", item.sortCount)
                put("remark", item.remark)
                put("replenishment", item.replenishment)
                put("gameId", item.gameId)
            }
            arr.put(o)
        }
        return arr.toString()
    }

    /**
     * Missing fields default to empty strings and to 0 for dataType and sortCount.
     */
    fun parseBuyDataObject(o: JSONObject): TimeNotEnoughPackageItem {
        return TimeNotEnoughPackageItem(
            id = readId(o),
            title = o.optString("title", ""),
            price = formatPrice(o),
            remark = o.optString("remark", ""),
            replenishment = o.optString("replenishment", ""),
            dataType = o.optInt("dataType", 0),
            sortCount = o.optInt("sortCount", 0),
            gameId = o.optString("gameId", ""),
        )
    }
}
