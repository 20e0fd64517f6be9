/*
 * Groups keyboard, status and display-setting accessors for one control channel. Every flow emits
 * a single fixed value, getters return constants or null, and the setters, reset and clear have no
 * effect. Only getCustomKeyboardPath builds a real value, from the app's internal files directory.
 */
package com.braberio.watermelon.core.data.repository.control

import com.blankj.utilcode.util.PathUtils
import com.braberio.watermelon.core.model.game.KeyboardInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class KaoPuYunRepository {
    fun fetchStatus(): Flow<Any?> = flowOf(null)
    fun fetchInfo(onError: (String?) -> Unit): Flow<String> = flowOf("")
    fun fetchKeyboard(id: Int): Any? = null
    fun getKeyboardInfo(id: String): KeyboardInfo? = null
    /**
     * Absolute file path built by appending to the directory PathUtils.getInternalAppFilesPath() returns.
     */
    fun getCustomKeyboardPath(): String = PathUtils.getInternalAppFilesPath() + "/customKeyboard/custom_keyboard.cfg"
    fun isEnabled(): Boolean = false
    fun getFpsLimit(): Int = 0
    fun setClarity(clarity: Int) {}
    fun setFps(fps: Int) {}
    fun setResolutionAndFps(resolution: String, fps: String) {}
    /**
     * Matches the 30 fps default that ScreenSettingManage.getFps uses.
     */
    fun getDefaultFps(): Int = 30
    fun setOpacity(opacity: Int) {}
    fun reset() {}
    fun clear() {}
    fun getName(): String = ""
    fun getExtraInfo(): String = ""
    fun getDefaultResolution(): Int = 1920
    fun getCategory(): String = ""
    fun getIconUrl(): String = ""
}
