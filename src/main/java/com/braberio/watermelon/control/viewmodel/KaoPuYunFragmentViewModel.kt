/*
 * Backs the cloud-streaming control screen by forwarding opacity, quality and info requests to
 * KaoPuYunRepository, and by keeping a custom keyboard layout as one text file at the path that
 * repository supplies. Usage details from RemoteRepository reach the screen through
 * useDetailLiveData. The three quality setters each combine an fps and a screen width through
 * getResolutionLevel and pass the result to setFps. Whichever of the two values the caller does
 * not pass in is read from ScreenSettingManage. Repository getters that may throw are wrapped, so
 * the screen gets an empty string or false instead of an exception.
 */
package com.braberio.watermelon.control.viewmodel

import android.os.SystemClock
import android.view.KeyEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.braberio.watermelon.core.common.manage.ScreenSettingManage
import com.braberio.watermelon.core.common.manage.UserManager
import com.braberio.watermelon.core.data.repository.control.KaoPuYunRepository
import com.braberio.watermelon.core.data.repository.control.RemoteRepository
import com.braberio.watermelon.core.model.config.UseDetailData
import com.orhanobut.logger.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class KaoPuYunFragmentViewModel @Inject constructor(
    private val kaoPuYunRepository: KaoPuYunRepository,
    private val remoteRepository: RemoteRepository,
) : ViewModel() {

    /**
     * Set from fetchUseDetail's coroutine, and each emitted value replaces the previous one, so
     * observers see only the latest details.
     */
    val useDetailLiveData = MutableLiveData<UseDetailData>()

    fun getUserNickname(): String = UserManager.INSTANCE.getUserInfo()?.userId ?: ""

    fun getUserAccount(): String = UserManager.INSTANCE.getUserInfo()?.userId ?: ""

    fun setOpacity(level: Int) {
        kaoPuYunRepository.setOpacity(level)
    }

    /**
     * The repository may report a null error message, which becomes an empty string so the
     * callback always receives a non-null argument.
     */
    fun fetchInfo(onError: (String) -> Unit): Flow<String> {
        return kaoPuYunRepository.fetchInfo { onError(it.orEmpty()) }
    }

    /**
     * Returns an empty string when no file exists at the configured path, so a missing file and an
     * empty file look the same to callers.
     */
    fun readKeyboardConfig(): String {
        val filePath = kaoPuYunRepository.getCustomKeyboardPath()
        if (FileUtils.isFileExists(filePath)) {
            return FileIOUtils.readFile2String(filePath)
        }
        return ""
    }

    fun getLoginToken(): String {
        return try {
            kaoPuYunRepository.getName()
        } catch (_: Throwable) {
            ""
        }
    }

    fun getExtraInfo(): String {
        return try {
            kaoPuYunRepository.getExtraInfo()
        } catch (_: Throwable) {
            ""
        }
    }

    fun isEnabled(): Boolean {
        return try {
            kaoPuYunRepository.isEnabled()
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Any existing file is deleted first, so the new content fully replaces the old layout.
     */
    fun saveKeyboardConfig(content: String) {
        val filePath = kaoPuYunRepository.getCustomKeyboardPath()
        if (FileUtils.isFileExists(filePath)) {
            FileUtils.delete(filePath)
        }
        FileIOUtils.writeFileFromString(filePath, content)
    }

    /**
     * Uses both stored values; for example, 60 fps at width 1920 sends level 5 to setFps.
     */
    fun applySettings() {
        val fps = ScreenSettingManage.getFps()
        val resolution = ScreenSettingManage.getResolution()
        val level = getResolutionLevel(fps, resolution)
        Logger.d("fps: $fps resolution: $resolution level: $level")
        kaoPuYunRepository.setFps(level)
    }

    // Maps a frame rate and screen width to the stream quality level; unknown combinations give 0.
    fun getResolutionLevel(fps: Int, resolution: Int): Int {
        // For example, fps 30 with width 1280 gives 1, while fps 45 or width 1600 gives 0 whatever
        // the other value is.
        return when (fps) {
            30 -> when (resolution) {
                1280 -> 1
                1920 -> 3
                else -> 0
            }
            60 -> when (resolution) {
                1280 -> 2
                1920 -> 5
                else -> 0
            }
            else -> 0
        }
    }

    /**
     * Takes the fps from the caller and the width from storage; passing 30 while 1920 is stored
     * sends level 3. Only the level is sent, because this method does not write the fps to
     * ScreenSettingManage.
     */
    fun saveResolutionLevel(fps: Int) {
        val resolution = ScreenSettingManage.getResolution()
        val level = getResolutionLevel(fps, resolution)
        Logger.d("fps: $fps resolution: $resolution level: $level")
        kaoPuYunRepository.setFps(level)
    }

    /**
     * Takes the width from the caller and the fps from storage; with 60 stored and width 1280
     * passed in, level 2 is sent.
     */
    fun saveLevelForResolution(resolution: Int) {
        val fps = ScreenSettingManage.getFps()
        val level = getResolutionLevel(fps, resolution)
        Logger.d("fps: $fps resolution: $resolution level: $level")
        kaoPuYunRepository.setFps(level)
    }

    /** Refreshes the player's time details (useDetailLiveData) when the SDK asks for it. */
    fun collectUserControlInfo() {
        fetchUseDetail()
    }

    fun fetchUseDetail() {
        // Each call starts a separate collection in viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            remoteRepository.fetchUseDetail().collect { data ->
                useDetailLiveData.value = data
            }
        }
    }

    fun sendKeyEvent(keyCode: Int, isDown: Boolean) {
        val now = SystemClock.uptimeMillis()
        if (isDown) {
            val downEvent = KeyEvent(
                now, now, KeyEvent.ACTION_DOWN, keyCode, 0
            )
        } else {
            val upEvent = KeyEvent(
                now, now, KeyEvent.ACTION_UP, keyCode, 0
            )
        }
    }

    /**
     * Bit set of keyboard flags that starts with no bits set and is changed only through
     * setKeyFlag.
     */
    private var keyboardValues = 0x0

    private var keyboardValueStrings = 0x0

    private var keyboardValueNumbers = 0x0

    private var keyboardValueExtras = 0x0
    private var operationValues = 0
    private var rightButtonValues = 0
    private var leftButtonValues = 0

    /**
     * Sets or clears every bit of flag at once: from 0x1, enabling 0x4 gives 0x5, and then
     * disabling 0x1 gives 0x4. The configuration update runs after every change, even when the
     * bits were already in the requested state.
     */
    fun setKeyFlag(flag: Int, enabled: Boolean) {
        keyboardValues = if (enabled) {
            keyboardValues or flag
        } else {
            keyboardValues and flag.inv()
        }
        updateKeyboardConfiguration()
    }

    fun updateKeyboardConfiguration() {}
}
