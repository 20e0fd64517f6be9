package com.sydalix.hm_cloud

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.privilin.hmcp.Constants
import com.privilin.hmcp.HmcpManager
import com.privilin.hmcp.listeners.HmcpPlayerListener
import com.sydalix.hm_cloud.callback.KeyboardListCallback
import com.sydalix.hm_cloud.callback.RequestDeviceSuccess
import com.sydalix.hm_cloud.http.HttpManager
import com.sydalix.hm_cloud.http.bean.HttpResponse
import com.sydalix.hm_cloud.http.repository.AppRepository
import com.sydalix.hm_cloud.http.repository.GameRepository
import com.sydalix.hm_cloud.http.repository.UserRepository
import com.sydalix.hm_cloud.model.ArchiveData
import com.sydalix.hm_cloud.model.ControllerInfo
import com.sydalix.hm_cloud.model.GameErrorEvent
import com.sydalix.hm_cloud.model.GameParam
import com.sydalix.hm_cloud.model.KeyboardList
import com.sydalix.hm_cloud.model.TimeUpdateEvent
import com.sydalix.hm_cloud.model.TokenParam
import com.sydalix.hm_cloud.utils.NativeSettingConfigHelper
import com.sydalix.hm_cloud.widget.HMGameView
import io.flutter.plugin.common.MethodChannel
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * The hm_cloud session: the Flutter channel and host activity, the HMCP SDK calls, the game being
 * played with its stream view, and the controller layouts loaded for it.
 */
@SuppressLint("StaticFieldLeak")
object GameManager {
    private const val KEY_GAME_PARAM = "gameParam"

    lateinit var channel: MethodChannel
    lateinit var activity: Activity

    val gson: Gson by lazy(GsonProvider)
    private val mainHandler: Handler by lazy(HandlerProvider)

    /** Gamepad layouts: the game's default first, then the user's. */
    val gamepadList: MutableList<ControllerInfo> by lazy(KeyboardListProvider)

    /** Keyboard layouts: the game's default first, then the user's. */
    val keyboardList: MutableList<ControllerInfo> by lazy(KeyboardListProvider)

    var disposable: Disposable? = null
    var requestCount = 0
    var isFirstGetControllerInfo = true

    @JvmField
    var gameParam: GameParam? = null
    var tokenParam: TokenParam? = null

    var initState = false
    var isVideoShowed = false
    var playing = false
    var gameView: HMGameView? = null
    /** The in-game screen of the stream, told of its queue places and first frame. */
    var screen: RequestDeviceSuccess? = null
    /** The stream's place in the device queue, 0 once it streams (the screen may come up later). */
    var queueRank = 0
    var pendingReturnToGameAfterWeChatPay = false
    var isPriviLio = false
    var localPlayTimeMs: Long? = null
    var operationalGuidelineJson: String? = null
    var nativeSettingDemos: String? = null

    private var imgBaseUrl: String? = null
    val customImgBaseUrl: String?
        get() = imgBaseUrl

    fun setCustomImgBaseUrl(url: String?) {
        imgBaseUrl = url
    }

    fun getGameParam(): GameParam? = gameParam

    /**
     * The app back end's headers (the user's token, the app version) and, when Flutter names one,
     * its base url. Must run before the repositories create their services.
     */
    fun initHttp(token: String?, appVersion: String?, appVersionCode: String?, baseUrl: String?) {
        if (!token.isNullOrEmpty()) HttpManager.putHttpHeader("Authorization", "Bearer $token")
        if (!appVersion.isNullOrEmpty()) HttpManager.putHttpHeader("App-Version", appVersion)
        if (!appVersionCode.isNullOrEmpty()) HttpManager.putHttpHeader("App-Version-Code", appVersionCode)
        if (!baseUrl.isNullOrEmpty()) HttpManager.setBaseUrl(baseUrl)
    }

    /** SDK init with the app's token params; the result goes to Flutter through InitSdkCallback. */
    fun initSdk(param: TokenParam, callback: MethodChannel.Result) {
        tokenParam = param
        HmcpManager.getInstance().init(sdkKeys(param.accessKey, param.channelID), activity, InitSdkCallback(callback))
    }

    private fun sdkKeys(accessKeyId: String, channelId: String) = Bundle().apply {
        putString(Constants.ACCESS_KEY_ID, accessKeyId)
        putString(Constants.CHANNEL_ID, channelId)
    }

    /** Plays a game another user shares by its cloud id and pin code; the SDK is initialised first. */
    fun initControlPlay(cid: String, pinCode: String, accessKeyId: String, channelId: String, userId: String, userToken: String) {
        if (initState) {
            controlPlay(cid, pinCode, accessKeyId, userId, userToken)
        } else {
            HmcpManager.getInstance().init(sdkKeys(accessKeyId, channelId), activity,
                HmcpInitCallback(cid, pinCode, accessKeyId, userId, userToken))
        }
    }

    fun controlPlay(cid: String, pinCode: String, accessKeyId: String, userId: String, userToken: String) {
        LogUtils.d("controlPlay cid:$cid accessKeyId:$accessKeyId")
        startStream(Bundle().apply {
            putString(Constants.CID, cid)
            putString(Constants.PIN_CODE, pinCode)
            putString(Constants.USER_ID, userId)
            putString(Constants.USER_TOKEN, userToken)
        })
    }

    /**
     * Starts a game: any game of the user still running is released first, and
     * ReleaseGameFinishCallback then goes on to playGame.
     */
    fun startGame(param: GameParam) {
        gameParam = param
        val bundle = Bundle().apply { putSerializable(KEY_GAME_PARAM, param) }
        HmcpManager.getInstance().releaseGame(null, param.userId, ReleaseGameFinishCallback("0", bundle))
    }

    /** Fetches the archive of the game in the bundle; ArchiveDataObserver then prepares the game. */
    fun playGame(bundle: Bundle?) {
        @Suppress("DEPRECATION")
        val param = bundle?.getSerializable(KEY_GAME_PARAM) as? GameParam ?: gameParam ?: return
        gameParam = param
        requestCount = 0
        getArchiveData(param)
    }

    @Suppress("UNCHECKED_CAST")
    fun getArchiveData(gameParam: GameParam) {
        disposable?.dispose()
        val params = hashMapOf<String, Any>(
            "userId" to (gameParam.userId ?: ""),
            "gameId" to (gameParam.gameId ?: ""),
        )
        AppRepository.fetchLastArchive(params, ArchiveDataObserver(gameParam) as Observer<HttpResponse<ArchiveData>>)
    }

    /**
     * The archive is ready: a stream view is made and asks the cloud for a device. Queue places and
     * the first frame go to Flutter through PrepareGameListener; the view stays in gameView for the
     * in-game screen.
     */
    fun prepareGame(archive: ArchiveData) {
        val param = gameParam ?: return
        LogUtils.d("prepareGame archive:${archive.code} game:${param.gameId}")
        startStream(Bundle().apply {
            putString(Constants.USER_ID, param.userId)
            putString(Constants.USER_TOKEN, param.userToken)
            putString(Constants.PACKAGE_NAME, param.packageName)
            putString(Constants.APP_CHANNEL, param.appChannel)
            putLong(Constants.PLAY_TIME, param.playTime)
        })
    }

    private fun startStream(params: Bundle) {
        gameView?.release()
        gameView?.onDestroy()
        isVideoShowed = false
        queueRank = 0
        if (isPriviLio) {
            // An atkit session streams in its own screen, which plays it.
            gameView = null
            AtGameActivity.start(activity, params)
            return
        }
        val prepareListener = PrepareGameListener()
        val view = HMGameView(activity)
        view.setHmcpPlayerListener(object : HmcpPlayerListener {
            override fun onQueue(queueTime: Int, rank: Int) {
                queueRank = rank
                prepareListener.onQueueStatus(queueTime, rank)
                screen?.onQueueStatus(queueTime, rank)
            }

            override fun onDeviceReady(cid: String?) {
                LogUtils.d("device ready cid:$cid")
            }

            override fun onFirstFrame() {
                queueRank = 0
                prepareListener.onRequestDeviceSuccess()
                screen?.onRequestDeviceSuccess()
            }

            override fun onError(errorInfo: String?) {
                LogUtils.e("play error:$errorInfo")
                val info = runCatching { gson.fromJson(errorInfo, Map::class.java) }.getOrNull()
                val code = info?.get("errorCodeWithoutCid")?.toString() ?: "1000003"
                val msg = info?.get("errorMessage")?.toString() ?: "游戏启动失败"
                invokeMethod("errorInfo", mapOf("errorCode" to code, "errorMsg" to msg))
                // The in-game screen ends the game with its prompt (or offers time when none is left).
                EventBus.getDefault().post(GameErrorEvent(code, msg))
            }

            override fun onStop(reason: String?) {
                LogUtils.d("play stop:$reason")
                playing = false
            }
        })
        gameView = view
        view.play(params)
        // The in-game screen shows the stream from its start (queue, first frame).
        GameActivity.start(activity)
    }

    /** Ends the user's running game on the cloud; Flutter gets true / false. */
    fun releaseGame(packageName: String?, userId: String?, callback: MethodChannel.Result) {
        HmcpManager.getInstance().releaseGame(packageName, userId ?: tokenParam?.userId, ReleaseGameCallback(callback))
    }

    fun checkPlayingGame(userId: String?, callback: MethodChannel.Result) {
        HmcpManager.getInstance().checkPlayingGame(userId ?: tokenParam?.userId, UnReleaseGameListener(callback))
    }

    fun getArchiveProgress(packageName: String?, userId: String?, callback: MethodChannel.Result) {
        HmcpManager.getInstance().getGameArchiveStatus(packageName, userId ?: tokenParam?.userId,
            ArchiveProgressListener(callback))
    }

    /** The user's playable time changed (a purchase): the running session gets the new time. */
    fun updateGameUID(playTime: Long) {
        gameParam?.playTime = playTime
        val params = Bundle().apply {
            putString(Constants.CID, gameView?.cloudId)
            putLong(Constants.PLAY_TIME, playTime)
        }
        HmcpManager.getInstance().updateGameUID(params, PlayInfoUpdateListener())
    }

    fun applyNativeSettings(nativeSettingDemos: String?, operationalGuideline: String?) {
        NativeSettingConfigHelper.INSTANCE.applyNativeSettingDemosJson(nativeSettingDemos)
        operationalGuidelineJson = operationalGuideline
    }

    // ---- controller layouts ----

    /** In game: the gamepad default, then the user's gamepads; the one in use is posted. */
    @Suppress("UNCHECKED_CAST")
    fun initGamepadData() {
        gamepadList.clear()
        GameRepository.getDefaultKeyboardConfig(gameParam?.gameId,
            DefaultGamepadDataObserver(null, false) as Observer<HttpResponse<ControllerInfo>>)
    }

    /** In game: the keyboard default, then the user's keyboards; the one in use is posted. */
    @Suppress("UNCHECKED_CAST")
    fun initKeyboardData() {
        keyboardList.clear()
        GameRepository.getDefaultKeyboard(gameParam?.gameId,
            DefaultKeyboardDataObserver(null, false) as Observer<HttpResponse<ControllerInfo>>)
    }

    @Suppress("UNCHECKED_CAST")
    fun getUserGamepadData(cb: KeyboardListCallback?) {
        GameRepository.getUserKeyboardList(gameParam?.gameId,
            UserGamepadDataObserver(cb) as Observer<HttpResponse<KeyboardList>>)
    }

    fun getUserKeyboardData(cb: KeyboardListCallback?) {
        GameRepository.getUserKeyboardList(gameParam?.gameId, UserKeyboardDataObserver(cb))
    }

    @Suppress("UNCHECKED_CAST")
    fun addKeyboardConfig(info: ControllerInfo) {
        GameRepository.createKeyboard(info, AddKeyboardConfigObserver(info) as Observer<HttpResponse<String>>)
    }

    fun updateKeyboardConfig(info: ControllerInfo) {
        GameRepository.updateKeyboard(info, UpdateKeyboardConfigObserver(info))
    }

    /** Makes the layout the one in use (an update with use = 1). */
    fun useKeyboardConfig(info: ControllerInfo) {
        info.use = 1
        GameRepository.updateKeyboard(info, UseKeyboardDataObserver(info))
    }

    fun deleteKeyboardConfig(info: ControllerInfo) {
        GameRepository.deleteKeyboard(info.id ?: return, DeleteKeyboardConfigObserver(info))
    }

    // ---- Flutter ----

    /** Progress of the controller loading, for the Flutter side. */
    fun processEvent(event: String) {
        invokeMethod("processEvent", event)
    }

    fun invokeMethod(method: String, args: Any? = null) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            channel.invokeMethod(method, args)
        } else {
            mainHandler.post { channel.invokeMethod(method, args) }
        }
    }

    fun openInteraction(cloudId: String, open: Boolean) {
        invokeMethod("openInteraction", mapOf("cloudId" to cloudId, "open" to open))
    }

    /** Opens a Flutter page (the route with its arguments as query) over the game screen. */
    fun openFlutterPage(route: String, args: Map<String, Any?>) {
        val uri = Uri.parse(route).buildUpon().apply {
            args.forEach { (k, v) -> if (v != null) appendQueryParameter(k, v.toString()) }
        }.build()
        val intent = Intent().setClassName(activity, activity.packageName + ".QueueFlutterActivity")
            .putExtra("route", uri.toString())
        activity.startActivity(intent)
    }

    /** Re-reads the user's playable time after a purchase; none left ends the game (GameErrorEvent). */
    fun updateGamePlayableTime() {
        UserRepository.fetchAccountTime(UpdateGameTimeObserver())
    }

    /** The game screen shows the play time of gameParam; this tells it to refresh. */
    fun notifyPlayTimeUiSync() {
        gameParam?.let { EventBus.getDefault().post(TimeUpdateEvent(it)) }
    }
}
