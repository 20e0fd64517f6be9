/*
 * Loads a key icon into an ImageView from either an http(s) URL or a name matched against the
 * pairs returned by getMaps. URLs are fetched as bitmaps through Glide and wrapped in a
 * StateListDrawable so the pressed and selected states show a different image. Names resolve to a
 * resource id and are set directly. load delegates here with no press icon, and getLocalDrawableId
 * and isNetworkImage reuse the same lookup and URL test for callers without an ImageView.
 */
package com.sydalix.hm_cloud.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sydalix.hm_cloud.constants.getMaps

/**
 * 按键图片加载工具
 * 支持本地 drawable 名称和网络 URL（https://...）
 */
object KeyImageLoader {

    /**
     * 根据 icon 和 pressIcon 加载按键图片到 ImageView
     * @param context 上下文
     * @param icon 默认状态图标：本地 drawable 名称或网络图片 URL（https://...），"map1" 不加载
     * @param pressIcon 按下状态图标：可选，用于 state_pressed/state_selected 样式
     * @param imageView 目标 ImageView
     */
    fun loadWithPress(context: Context, icon: String?, pressIcon: String?, imageView: ImageView) {
        // A null or empty icon leaves the ImageView showing whatever it had before.
        if (icon.isNullOrEmpty()) {
            return
        }

        if (icon == "map1") {
            return
        }

        // Only the scheme prefix picks the route; anything else is treated as a local name, and in
        // that branch pressIcon is never read.
        if (icon.startsWith("https://") || icon.startsWith("http://")) {
            // 网络图片
            val pressUrl = if (!pressIcon.isNullOrEmpty() &&
                (pressIcon.startsWith("https://") || pressIcon.startsWith("http://"))
            ) pressIcon else null

            // A press icon is used only when it is itself an http(s) URL; a local name passed as
            // pressIcon is ignored.
            Glide.with(context)
                .asBitmap()
                .load(icon)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val normalDrawable = BitmapDrawable(context.resources, resource)
                        // A second wrapper around the same bitmap lets the color filter tint only
                        // the pressed state.
                        val pressedDrawable = BitmapDrawable(context.resources, resource)
                        pressedDrawable.setColorFilter(0x66000000.toInt(), PorterDuff.Mode.SRC_ATOP)
                        val stateListDrawable = StateListDrawable()
                        // StateListDrawable uses the first entry that matches, so the specific
                        // states go before the empty catch-all set; reversed, the default would
                        // always win.
                        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
                        stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), pressedDrawable)
                        stateListDrawable.addState(intArrayOf(), normalDrawable)
                        imageView.setImageDrawable(stateListDrawable)

                        // The tinted copy is shown first and replaced once the press image
                        // arrives; if that second load never completes, the tinted copy stays.
                        if (pressUrl != null) {
                            Glide.with(context)
                                .asBitmap()
                                .load(pressUrl)
                                .into(object : CustomTarget<Bitmap>() {
                                    override fun onResourceReady(
                                        pressedRes: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        val pressedDrawableFinal = BitmapDrawable(context.resources, pressedRes)
                                        val stateListDrawableFinal = StateListDrawable()
                                        stateListDrawableFinal.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawableFinal)
                                        stateListDrawableFinal.addState(intArrayOf(android.R.attr.state_selected), pressedDrawableFinal)
                                        stateListDrawableFinal.addState(intArrayOf(), normalDrawable)
                                        imageView.setImageDrawable(stateListDrawableFinal)
                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) {}
                                })
                        }
                    }

                    // Nothing is reset when Glide clears the target, so the view keeps its last
                    // drawable.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        } else {
            // 本地 drawable 名称
            val map = getMaps().find { it.first == icon }
            // With no matching pair, nothing is set.
            map?.second?.let { resId ->
                imageView.setImageDrawable(ContextCompat.getDrawable(context, resId))
            }
        }
    }

    /**
     * 加载图片到 ImageView
     * @param context 上下文
     * @param url 本地 drawable 名称或网络图片链接
     * @param imageView 目标 ImageView
     */
    fun load(context: Context, url: String?, imageView: ImageView) {
        loadWithPress(context, url, null, imageView)
    }

    /**
     * 根据本地名称获取 drawable 资源 ID（用于非 ImageView 场景）
     */
    fun getLocalDrawableId(name: String?): Int? {
        if (name == null) return null
        // Returns null both for a null name and for a name with no matching pair.
        return getMaps().find { it.first == name }?.second
    }

    /**
     * 判断是否为网络图片
     */
    fun isNetworkImage(url: String?): Boolean {
        return url != null && (url.startsWith("https://") || url.startsWith("http://"))
    }
}
