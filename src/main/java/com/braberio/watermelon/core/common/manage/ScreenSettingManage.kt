/*
 * Persists four screen settings (clarity, resolution, fps and picture size) as integers in the
 * default MMKV store, and each read falls back to a fixed default.
 */
package com.braberio.watermelon.core.common.manage

import com.tencent.mmkv.MMKV

object ScreenSettingManage {

    const val clarityKey = "SCREEN_SETTING_CLARITY"

    val clarityValue: Int
        get() = getClarity()

    /**
     * Resolved once on first use and then cached, so a null store stays null; after that, reads
     * return their defaults and writes are dropped.
     */
    private val kv: Lazy<MMKV?> = lazy {
        MMKV.defaultMMKV()
    }

    const val resolutionKey = "SCREEN_SETTING_RESOLUTION"

    const val fpsKey = "SCREEN_SETTING_FPS"

    const val pictureSizeKey = "SCREEN_SETTING_PICTURE_SIZE"

    val kv_control : MMKV? get() = kv.value

    fun getClarity(): Int {
        // The default of 3 applies both when the key is absent and when the store is null.
        return kv_control?.decodeInt(clarityKey, 3) ?: 3
    }

    fun getFps(): Int {
        return kv_control?.decodeInt(fpsKey, 30) ?: 30
    }

    fun getPictureSize(): Int {
        return kv_control?.decodeInt(pictureSizeKey, 0) ?: 0
    }

    fun getResolution(): Int {
        return kv_control?.decodeInt(resolutionKey, 1920) ?: 1920
    }

    fun setClarity(clarity: Int) {
        kv_control?.encode(clarityKey, clarity)
    }

    fun setFps(fps: Int) {
        kv_control?.encode(fpsKey, fps)
    }

    fun setPictureSize(pictureSize: Int) {
        kv_control?.encode(pictureSizeKey, pictureSize)
    }

    fun setResolution(resolution: Int) {
        kv_control?.encode(resolutionKey, resolution)
    }
}
