/*
 * Reads four video addresses, the keys video1 to video4, from a JSON object and resolves each
 * against an image base URL. Callers pick one by index or test whether a URL points to a GIF.
 */
package com.sydalix.hm_cloud.utils

import com.sydalix.hm_cloud.GameManager
import org.json.JSONObject

/** 解析 JSON 中 video1～4 的地址 */
object OperationalGuidelineHelper {

    private val VIDEO_KEYS = listOf("video1", "video2", "video3", "video4")

    /**
     * Valid JSON always yields four entries in key order, with a missing key resolved from an
     * empty string. Blank or malformed input yields an empty list.
     */
    fun parseUrls(jsonStr: String?, imgBase: String? = GameManager.customImgBaseUrl): List<String> {
        if (jsonStr.isNullOrBlank()) return emptyList()
        return runCatching {
            val obj = JSONObject(jsonStr)
            VIDEO_KEYS.map { key ->
                val raw = obj.optString(key, "").trim()
                MediaUrlHelper.INSTANCE.resolve(raw, imgBase)
            }
        }.getOrElse { emptyList() }
    }

    fun videoAt(
        jsonStr: String?,
        index: Int,
        imgBase: String? = GameManager.customImgBaseUrl,
    ): String {
        // An out-of-range index or an empty address gives "".
        return parseUrls(jsonStr, imgBase).getOrNull(index)?.takeIf { it.isNotEmpty() } ?: ""
    }

    fun guideMouseVideoUrl(jsonStr: String?): String = videoAt(jsonStr, 0)

    /**
     * The query string is ignored, so "a.GIF?v=1" counts as a GIF.
     */
    fun isGifUrl(url: String): Boolean =
        url.substringBefore('?').endsWith(".gif", ignoreCase = true)
}
