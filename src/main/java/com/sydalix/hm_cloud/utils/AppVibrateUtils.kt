/*
 * Vibrates for 50 ms when the vibrable preference is on (true when unset) or when force is true.
 */
package com.sydalix.hm_cloud.utils

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.VibrateUtils

/**
 * 应用内震动：检查「震动开关」后再震
 */
object AppVibrateUtils {
    /**
     * @param force true 时忽略开关直接震动
     */
    fun vibrate(force: Boolean = false) {
        if (SPUtils.getInstance().getBoolean("vibrable", true) || force) {
            VibrateUtils.vibrate(50L)
        }
    }
}
