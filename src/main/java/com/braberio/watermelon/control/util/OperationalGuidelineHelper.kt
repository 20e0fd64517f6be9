/*
 * Reads the four video links video1 to video4 from a guideline JSON and turns each into a full
 * media URL. The prefix defaults to PriviLioSdk.imgBaseUrl.
 */
package com.braberio.watermelon.control.util

import com.braberio.watermelon.core.base.utils.PriviLioSdk
import org.json.JSONObject

object OperationalGuidelineHelper {
    private val videoKeys = listOf("video1", "video2", "video3", "video4")

    fun getFirstVideo(jsonText: String?): String = getVideoUrl(jsonText, 0)

    fun getVideoUrl(jsonText: String?, index: Int, mediaPrefix: String? = PriviLioSdk.imgBaseUrl): String {
        // An index outside 0 to 3, or a failed parse, gives an empty string.
        return parseVideoUrls(jsonText, mediaPrefix).getOrNull(index).orEmpty()
    }

    fun isGifUrl(url: String): Boolean {
        // The query string is dropped first, so "a.gif?x=1" counts as a GIF.
        return url.substringBefore('?').endsWith(".gif", ignoreCase = true)
    }

    fun parseVideoUrls(jsonText: String?, mediaPrefix: String? = PriviLioSdk.imgBaseUrl): List<String> {
        if (jsonText.isNullOrBlank()) return emptyList()

        return runCatching {
            val root = JSONObject(jsonText)
            // Yields four entries in key order; a missing key is passed to buildMediaUrl as empty
            // text.
            videoKeys.map { key ->
                MediaUrlHelper.INSTANCE.buildMediaUrl(root.optString(key, "").trim(), mediaPrefix)
            }
        }.getOrElse { emptyList() }
    }
}
