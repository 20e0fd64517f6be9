/*
 * Holds the state that the cloud-game activity observes, as LiveData, and decides which
 * input-configuration text to publish on gamepadConfig. The text can come from the current
 * PriviLioSdk game's keyboard or xbox fields, the custom keyboard file, the bundled asset or a
 * name fetched from GameDetailRepository. checkArchiveAndShowGame asks the repository for save
 * data and sets gameReadyFlag from the result. Most setters write with setValue on the main thread
 * and postValue on other threads. The methods that set gamepadConfig directly use setValue, so
 * they must be called on the main thread. inputMode and defaultMode are plain fields that callers
 * read and write through getters and setters.
 */
package com.braberio.watermelon.control.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ThreadUtils
import com.braberio.watermelon.control.data.event.GameSettingEvent
import com.braberio.watermelon.core.base.utils.PriviLioSdk
import com.braberio.watermelon.core.data.repository.GameDetailRepository
import com.braberio.watermelon.core.data.repository.control.KaoPuYunRepository
import com.braberio.watermelon.core.model.Game
import com.braberio.watermelon.core.model.dispatch.LogoutRemoteBean
import com.orhanobut.logger.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONTokener
import javax.inject.Inject

/**
 * KaoPuYunActivity 的 ViewModel
 * 负责处理游戏逻辑、数据监听和手柄配置管理
 */
@HiltViewModel
class KaoPuYunActivityViewModel @Inject constructor(
    private val kaoPuYunRepository: KaoPuYunRepository,
    private val detailRepository: GameDetailRepository
) : ViewModel() {

    companion object {
        /**
         * A prefixed value carries a JSON body after the marker, e.g. "xbox_cfg::{}" when the
         * game's xbox field is empty; the bare string "xbox" is published when the field itself is
         * "xbox".
         */
        const val GAMEPAD_CONFIG_PREFIX = "xbox_cfg::"
    }

    // ==================== LiveData 定义 ====================
    
    /** 当前游戏信息 */
    private val _currentGame = MutableLiveData<Game>()
    /**
     * Exposed only through getCurrentGame() rather than as a public property.
     */
    private val currentGame: LiveData<Game> = _currentGame

    /** 手柄配置（用于游戏内虚拟手柄） */
    private val _gamepadConfig = MutableLiveData<String>()
    /**
     * The format depends on the writer: "xbox", a prefixed JSON string, raw keyboard JSON, "{}", a
     * fetched name, or file or asset text.
     */
    val gamepadConfig: LiveData<String> = _gamepadConfig

    /** 设置事件 */
    private val _settingEvent = MutableLiveData<GameSettingEvent?>()
    val settingEvent: LiveData<GameSettingEvent?> = _settingEvent

    /** 远程事件 */
    private val _remoteEvent = MutableLiveData<String>()
    val remoteEvent: LiveData<String> = _remoteEvent

    /** 游戏启动状态 */
    private val _gameReadyFlag = MutableLiveData<Boolean>()
    val gameReadyFlag: LiveData<Boolean> = _gameReadyFlag

    /** 停止游戏事件 */
    private val _stopGameEvent = MutableLiveData<String?>()
    val stopGameEvent: LiveData<String?> = _stopGameEvent

    /** 控制开关 */
    private val _controllerEnabled = MutableLiveData<Boolean>()
    val controllerEnabled: LiveData<Boolean> = _controllerEnabled

    /** 计数值（不小于 0） */
    private val _countValue = MutableLiveData<Int>()
    val countValue: LiveData<Int> = _countValue

    /** 最后消息 */
    private val _lastMessage = MutableLiveData<String>()
    val lastMessage: LiveData<String> = _lastMessage

    // ==================== 业务状态 ====================
    
    /** 输入模式 */
    private var inputMode: Int = -1
    /**
     * inputMode starts at -1 until a mode is chosen; the code uses 0 for keyboard and mouse, 1 for
     * gamepad and 2 for the custom file.
     */
    private var defaultMode: Int = 1

    // ==================== 数据方法 ====================

    fun setCountValue(value: Int) {
        // Negative input clamps to zero, e.g. -3 publishes 0.
        val newValue = if (value < 0) 0 else value
        // setValue throws off the main thread; postValue delivers later on the main thread, and
        // several posts before delivery keep only the last value.
        if (ThreadUtils.isMainThread()) {
            _countValue.setValue(newValue)
        } else {
            _countValue.postValue(newValue)
        }
    }

    fun setLastMessage(value: String?) {
        // Null becomes "" so observers never receive null here.
        val message = value ?: ""
        if (ThreadUtils.isMainThread()) {
            _lastMessage.setValue(message)
        } else {
            _lastMessage.postValue(message)
        }
    }

    fun setRemoteEvent(event: String) {
        Logger.d("setRemoteEvent: $event")
        if (ThreadUtils.isMainThread()) {
            _remoteEvent.setValue(event)
        } else {
            _remoteEvent.postValue(event)
        }
    }

    fun setStopGameEvent(event: String) {
        Logger.d("kpu stop game event: $event")
        if (ThreadUtils.isMainThread()) {
            _stopGameEvent.setValue(event)
        } else {
            _stopGameEvent.postValue(event)
        }
    }

    fun setControllerEnabled(enabled: Boolean) {
        if (ThreadUtils.isMainThread()) {
            _controllerEnabled.setValue(enabled)
        } else {
            _controllerEnabled.postValue(enabled)
        }
    }

    /**
     * 检查存档并显示游戏
     */
    fun checkArchiveAndShowGame() {
        val gameId = PriviLioSdk.game?.gameID
        // Returning early leaves _gameReadyFlag untouched, so observers get no ready signal at
        // all.
        if (gameId == null) {
            Logger.e("KaoPuYunActivityViewModel gameID 为空，无法检查存档")
            return
        }
        viewModelScope.launch {
            detailRepository.fetchListByGameId(
                gameId,
                onError = { error ->
                    Logger.e("KaoPuYunActivityViewModel 检查存档失败: $error")
                    // 出现异常也允许游戏继续启动
                    viewModelScope.launch {
                        // The error callback runs outside the collecting coroutine, so a new
                        // coroutine is launched for the delay and the setValue.
                        kotlinx.coroutines.delay(1000L)
                        _gameReadyFlag.setValue(true)
                    }
                }).catch { e ->
                Logger.e("KaoPuYunActivityViewModel 检查存档异常: ${e.message}")
                // catch only sees exceptions from upstream of it, not from the collect block
                // below; like the error callback, it still lets the game show after one second.
                kotlinx.coroutines.delay(1000L)
                _gameReadyFlag.setValue(true)
            }.collect { data ->
                if (data.isNotEmpty()) {
                    Logger.d("KaoPuYunActivityViewModel 有存档，走正常流程")
                    // With save data present the flag is false, and the normal flow proceeds.
                    _gameReadyFlag.setValue(false)
                } else {
                    Logger.d("KaoPuYunActivityViewModel,没有存档，延迟1秒后展示游戏")
                    kotlinx.coroutines.delay(1000L)
                    _gameReadyFlag.setValue(true)
                }
            }
        }
    }

    /**
     * 检查自定义按键是否存在
     */
    fun isArchiveExists(): Boolean {
        // True only when a file exists at the repository's custom keyboard path.
        return FileUtils.isFileExists(kaoPuYunRepository.getCustomKeyboardPath())
    }

    /**
     * 获取当前云游键盘配置
     */
    fun getCurrentCloudGameKeyboard(gameId: Int, mode: Int) {
        // Mode 1 publishes "xbox" at once; any other mode waits for fetchName, and inputMode
        // changes only when a name arrives, so after an error the old mode remains.
        if (mode == 1) {
            // 手柄模式
            setInputMode(mode)
            _gamepadConfig.setValue("xbox")
        } else {
            viewModelScope.launch {
                detailRepository.fetchName(
                    id = gameId,
                    onError = { error ->
                        Logger.d(error)
                    }
                ).collect { name ->
                    setInputMode(mode)
                    _gamepadConfig.setValue(name)
                }
            }
        }
    }

    /**
     * 解析JSON字符串，处理转义的双引号
     */
    private fun parseJsonString(rawValue: String): String {
        // Examples: "  null " gives ""; text starting with { or [ is returned trimmed; a quoted
        // string such as "\"keyboard\"" is unescaped to keyboard.
        val trimmed = rawValue.trim()
        if (trimmed.isEmpty() || trimmed == "null") {
            return ""
        }

        // 如果是JSON格式（以大括号或方括号开头），直接返回
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            return trimmed
        }

        // 如果是字符串格式（包含引号），尝试解析
        if (trimmed.startsWith("\"") && trimmed.endsWith("\"")) {
            return try {
                // nextValue on quoted text yields a String with its escapes resolved, so stored
                // JSON that was escaped into a string comes back as plain JSON.
                val tokener = JSONTokener(trimmed)
                val parsed = tokener.nextValue()
                if (parsed is String) {
                    parsed.trim()
                } else {
                    trimmed
                }
            } catch (e: Throwable) {
                // If parsing fails, the quoted text is returned with its quotes still in place.
                trimmed
            }
        }

        return trimmed
    }

    /**
     * 加载配置文件
     */
    fun loadConfigFromFile() {
        // Mode 2 is recorded before the read, and the file text is published as is, without
        // parseJsonString.
        setInputMode(2)
        val text = FileIOUtils.readFile2String(kaoPuYunRepository.getCustomKeyboardPath())
        _gamepadConfig.setValue(text)
    }

    /**
     * 加载默认配置
     */
    fun loadDefaultConfig() {
        // Reads xbox.cfg from assets and leaves inputMode unchanged.
        val text = ResourceUtils.readAssets2String("xbox.cfg")
        _gamepadConfig.setValue(text)
    }

    /**
     * 设置游戏设置事件
     */
    fun setSettingEvent(event: GameSettingEvent) {
        if (ThreadUtils.isMainThread()) {
            _settingEvent.setValue(event)
        } else {
            _settingEvent.postValue(event)
        }
    }

    /**
     * 根据输入模式更新配置
     */
    fun updateConfigForMode(inputMode: Int) {
        // Only 0 and 1 are handled; any other value changes neither inputMode nor gamepadConfig.
        when (inputMode) {
            0 -> {
                // 键鼠模式
                setInputMode(inputMode)
                val rawValue = PriviLioSdk.game?.keyboard
                // An empty value, "null" or "keyboard" in any case becomes "{}", e.g. a raw
                // "\"Keyboard\"" parses to Keyboard and publishes "{}".
                val keyboardValue = parseJsonString(rawValue ?: "")
                _gamepadConfig.setValue(
                    if (keyboardValue.isEmpty() || keyboardValue == "null" || keyboardValue.equals("keyboard", ignoreCase = true)) {
                        "{}"
                    } else {
                        keyboardValue
                    }
                )
            }
            1 -> {
                // 手柄模式
                setInputMode(inputMode)
                val rawXboxValue = PriviLioSdk.game?.xbox ?: ""
                // Examples: an empty field gives "xbox_cfg::{}", "XBOX" gives "xbox", and {"a":1}
                // gives "xbox_cfg::{"a":1}".
                val xboxValue = parseJsonString(rawXboxValue)
                _gamepadConfig.setValue(
                    if (xboxValue.isEmpty() || xboxValue == "null") {
                        GAMEPAD_CONFIG_PREFIX + "{}"
                    } else if (!xboxValue.equals("xbox", ignoreCase = true)) {
                        GAMEPAD_CONFIG_PREFIX + xboxValue
                    } else {
                        "xbox"
                    }
                )
            }
            // 其他模式暂不处理
        }
    }

    /**
     * 添加常用游戏
     */
    fun addOftenGame() {
        viewModelScope.launch {
            // Runs in viewModelScope, so the call is cancelled if the ViewModel is cleared first.
            detailRepository.reset()
        }
    }

    fun resetResources() {
    }

    /**
     * 观察远程登出状态
     */
    suspend fun observeLogoutRemote(errorBlock: (Int) -> Unit): Flow<LogoutRemoteBean?> {
        // The flow is returned uncollected; the caller collects it, and errorBlock receives an Int
        // code from the repository.
        return detailRepository.fetchLogoutStatus(errorBlock)
    }

    fun setInputMode(value: Int) {
        // Only records the mode; it publishes nothing, so observers learn of a change only through
        // gamepadConfig.
        this.inputMode = value
    }

    fun onValueChanged(value: Int) {
    }

    fun setDefaultMode(value: Int) {
        this.defaultMode = value
    }

    fun getInputMode(): Int = inputMode

    fun getDefaultMode(): Int = defaultMode

    fun getCurrentGame(): LiveData<Game> = currentGame

    fun releaseResources() {
        // 该类目前未直接持有需要释放的对象
    }
}
