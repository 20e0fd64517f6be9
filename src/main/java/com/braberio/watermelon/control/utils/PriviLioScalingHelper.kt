/*
 * Persists a fit-or-fill choice for the video picture in MMKV and applies it to a
 * PriviLioVideoView. setScalingFill writes the flag and then applies it to the SDK's current view.
 * applyScalingType maps the stored flag to a renderer scaling type.
 */
package com.braberio.watermelon.control.utils

import android.util.Log
import com.braberio.watermelon.core.base.utils.PriviLioSdk
import com.media.atkit.widgets.PriviLioVideoView
import com.media.sdk.webrtc.RendererCommon
import com.tencent.mmkv.MMKV

/**
 * 记住播放画面的拉伸模式（适配 / 铺满），并应用到 [PriviLioVideoView]。
 *
 * - **SCALE_ASPECT_FIT**（默认）：保持比例、完整显示，可能出现黑边。
 * - **SCALE_ASPECT_FILL**：铺满视图（一条边可能被裁掉），更「顶满」。
 *
 * 持久化到 MMKV，key 为 [SCALING_FILL_KEY]；[isScalingFill] 为 true 表示铺满。
 */
object PriviLioScalingHelper {

    const val LOG_TAG = "PriviLioScaling"
    const val SCALING_FILL_KEY = "PRIVILIO_SCALING_FILL"

    /**
     * Nullable and created lazily on first use; while it is null, every read returns false (fit)
     * and writes are dropped.
     */
    val kv: MMKV? by lazy { MMKV.defaultMMKV() }

    /** 是否当前为「铺满」模式。 */
    fun isScalingFill(): Boolean = kv?.decodeBool(SCALING_FILL_KEY, false) ?: false

    /** 保存模式并立即作用于 [PriviLioVideoView]。 */
    fun setScalingFill(fill: Boolean) {
        kv?.encode(SCALING_FILL_KEY, fill)
        // The view is updated only after the flag is saved, because applyScalingType reads the
        // flag back from storage instead of taking it as an argument.
        applyScalingType(PriviLioSdk.videoView)
    }

    /**
     * 把当前记住的 [RendererCommon.ScalingType] 应用到视频视图；视频视图为空时不做任何事。
     */
    fun applyScalingType(view: PriviLioVideoView?) {
        if (view == null) return
        // false or a missing key selects SCALE_ASPECT_FIT; true selects SCALE_ASPECT_FILL.
        val type = if (isScalingFill()) RendererCommon.ScalingType.SCALE_ASPECT_FILL
        else RendererCommon.ScalingType.SCALE_ASPECT_FIT
        try {
            view.setScalingType(type)
            Log.i(LOG_TAG, "setScalingType($type, fill=${isScalingFill()})")
        } catch (t: Throwable) {
            // Failures from the view are logged and swallowed, so the stored choice is kept even
            // when it could not be applied.
            Log.w(LOG_TAG, "setScalingType failed", t)
        }
    }
}
