/*
 * Turns a JSON string into two lists of demo items, "keyboardMouse" and "mouse", each holding a
 * title and an image string, and puts them on screen. Images are shown in six visual slots. Each
 * slot has a fixed local drawable. That drawable is shown directly when the resolved image URL is
 * empty, and serves as Glide's placeholder otherwise. Labels are forced onto one line with tiny
 * auto-sized text.
 */
package com.sydalix.hm_cloud.utils

import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.Glide
import com.sydalix.hm_cloud.GameManager
import com.sydalix.hm_cloud.R
import org.json.JSONArray
import org.json.JSONObject

/** native_setting_demos 解析；槽位用 drawable 占位，接口 image 为空时使用对应占位图。 */
object NativeSettingDemosHelper {

    /** 本地示例图资源 0~5 */
    private val assetDrawables = intArrayOf(
        R.drawable.native_setting_demo_0,
        R.drawable.native_setting_demo_1,
        R.drawable.native_setting_demo_2,
        R.drawable.native_setting_demo_3,
        R.drawable.native_setting_demo_4,
        R.drawable.native_setting_demo_5,
    )

    /**
     * 视觉槽位 (0~5) 对应资源名索引。
     */
    private val slotToAssetIndex = intArrayOf(
        5, // slot 0 → native_setting_demo_5
        2, // slot 1 → native_setting_demo_2
        4, // slot 2 → native_setting_demo_4
        3, // slot 3 → native_setting_demo_3
        0, // slot 4 → native_setting_demo_0
        1, // slot 5 → native_setting_demo_1
    )

    /**
     * An in-range slot is remapped through slotToAssetIndex; for example, slot 1 gives asset index
     * 2, which is native_setting_demo_2. An out-of-range slot is used as the asset index itself,
     * and if that is also out of range it falls back to asset 0. So slot 7 and slot -1 both give
     * native_setting_demo_0.
     */
    @DrawableRes
    fun slotDrawable(slot: Int): Int {
        val assetIdx = if (slot in slotToAssetIndex.indices) slotToAssetIndex[slot] else slot
        return if (assetIdx in assetDrawables.indices) assetDrawables[assetIdx] else assetDrawables[0]
    }

    /** 非空用 Glide，空则用对应槽位本地图 */
    fun loadDemoImage(imageView: ImageView, apiImage: String?, slot: Int) {
        val url = MediaUrlHelper.INSTANCE.resolve(apiImage, GameManager.customImgBaseUrl)
        val placeholder = slotDrawable(slot)
        // When the resolved URL is empty, the local drawable is set and Glide is never started.
        if (url.isEmpty()) {
            imageView.setImageResource(placeholder)
            return
        }
        Glide.with(imageView).load(url).placeholder(placeholder).into(imageView)
    }

    /** 单行显示标题，不省略，字号在 6~7sp 间自动缩放；标题为空时保留原文本 */
    fun applyLabel(view: TextView, title: String?) {
        // The single-line and auto-size styling runs before the title check, so even a blank title
        // leaves the view restyled.
        view.maxLines = 1
        view.isSingleLine = true
        view.ellipsize = null
        // Uniform auto-size from 6 to 7 sp in 1 sp steps allows only two sizes, 6 sp and 7 sp.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            view,
            6,
            7,
            1,
            TypedValue.COMPLEX_UNIT_SP,
        )
        val text = title?.trim()?.takeIf { it.isNotEmpty() } ?: return
        view.text = text
    }

    /**
     * A null, blank or malformed JSON string gives null. A missing array key gives an empty list,
     * not null.
     */
    fun parse(content: String?): NativeSettingDemosData? {
        if (content.isNullOrBlank()) return null
        return runCatching {
            val o = JSONObject(content)
            NativeSettingDemosData(
                keyboardMouse = parseArray(o.optJSONArray("keyboardMouse")),
                mouse = parseArray(o.optJSONArray("mouse")),
            )
        }.getOrNull()
    }

    private fun parseArray(arr: JSONArray?): List<NativeSettingDemoItem> {
        if (arr == null) return emptyList()
        return (0 until arr.length()).map { i ->
            val item = arr.optJSONObject(i)
            // A non-object entry becomes an empty item instead of being dropped, so each item
            // keeps its array position.
            if (item == null) {
                NativeSettingDemoItem("", "")
            } else {
                NativeSettingDemoItem(
                    title = item.optString("title", ""),
                    image = item.optString("image", ""),
                )
            }
        }
    }
}
