/*
 * Parses demo lists for the native settings screen and loads each demo image into an ImageView,
 * falling back to bundled drawables. parseDemos turns JSON into NativeSettingDemosData.
 * loadDemoImage builds the full URL against PriviLioSdk.imgBaseUrl and picks its fallback through
 * demoOrder and demoDrawables, so those arrays must stay in step.
 */
package com.braberio.watermelon.control.util

import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.decode.GifDecoder
import coil.load
import com.braberio.watermelon.control.R
import com.braberio.watermelon.core.base.utils.PriviLioSdk
import org.json.JSONArray
import org.json.JSONObject

object NativeSettingDemosHelper {

    // 本地兜底图
    val demoDrawables = intArrayOf(
        R.drawable.native_setting_demo_0,
        R.drawable.native_setting_demo_1,
        R.drawable.native_setting_demo_2,
        R.drawable.native_setting_demo_3,
        R.drawable.native_setting_demo_4,
        R.drawable.native_setting_demo_5
    )

    // Demo 位置 → drawable 索引，对应 demoDrawables 顺序
    val demoOrder = intArrayOf(5, 2, 4, 3, 0, 1)

    /**
     * position is the demo's place in the list and only selects the fallback drawable, not the
     * URL.
     */
    fun loadDemoImage(imageView: ImageView, imageUrl: String?, position: Int) {
        val rawUrl = MediaUrlHelper.INSTANCE.buildMediaUrl(imageUrl, PriviLioSdk.imgBaseUrl)
        val fallbackRes = resolveDrawable(position)

        // When the built URL is empty, the bundled drawable is loaded and no remote request is
        // made.
        if (rawUrl.isEmpty()) {
            imageView.load(fallbackRes) {
                allowHardware(false)
            }
            return
        }

        imageView.load(rawUrl) {
            // Only URLs ending in .gif, in any case, get the animated GIF decoder.
            if (rawUrl.endsWith(".gif", ignoreCase = true)) {
                decoderFactory(GifDecoder.Factory())
            }
            allowHardware(false)
            // A failed remote load shows the same fallback drawable.
            error(fallbackRes)
        }
    }

    /**
     * A missing array gives an empty list, while malformed JSON returns null instead of throwing.
     */
    fun parseDemos(json: String?): NativeSettingDemosData? {
        if (json.isNullOrBlank()) return null

        return runCatching {
            val root = JSONObject(json)
            NativeSettingDemosData(
                keyboardMouse = parseItems(root.optJSONArray("keyboardMouse")),
                mouse = parseItems(root.optJSONArray("mouse"))
            )
        }.getOrNull()
    }

    private fun parseItems(array: JSONArray?): List<NativeSettingDemoItem> {
        if (array == null) return emptyList()

        return buildList {
            for (index in 0 until array.length()) {
                // Elements that are not objects become empty entries, so each item keeps its array
                // index as its position.
                val item = array.optJSONObject(index)
                add(
                    if (item == null) NativeSettingDemoItem(
                        title = "",
                        image = ""
                    ) else NativeSettingDemoItem(
                        title = item.optString("title", ""),
                        image = item.optString("image", ""),
                        video = item.optString("video", "")
                    )
                )
            }
        }
    }

    @DrawableRes
    private fun resolveDrawable(position: Int): Int {
        // Positions 0 to 5 are remapped through demoOrder, so position 0 gives index 5 and
        // native_setting_demo_5. Other positions are used as the index directly. Position 6 is out
        // of range and falls back to native_setting_demo_0.
        val drawableIndex = if (position in demoOrder.indices) demoOrder[position] else position
        return if (drawableIndex in demoDrawables.indices) demoDrawables[drawableIndex] else demoDrawables[0]
    }
}
