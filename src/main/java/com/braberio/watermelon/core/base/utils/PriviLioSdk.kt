/*
 * Holds the shared state of one cloud game session and drives a single PriviLioVideoView. Callers
 * set up the manager with init2, create the view once with createVideoView, and launch with
 * startGame, which records the user and calls play. The session ends through stopGame, leaveQueue
 * or release. play parses the sign's user-info JSON, copies the token and flag into the shared
 * fields, and sends a launch bundle built from the SignInfo, with defaults for missing values.
 */
package com.braberio.watermelon.core.base.utils

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import com.braberio.watermelon.core.model.game.GameBean
import com.braberio.watermelon.core.model.game.SignInfo
import com.media.atkit.PriviLioManager
import com.media.atkit.Constants
import com.media.atkit.beans.UserInfo
import com.media.atkit.widgets.PriviLioVideoView
import com.orhanobut.logger.Logger
import org.json.JSONObject

object PriviLioSdk {

    const val TARGET = "at"
    private const val LOG_TAG = "PriviLioSdk"
    /**
     * This field is null before createVideoView and after release. In both cases play, stopGame
     * and leaveQueue do nothing.
     */
    var videoView: PriviLioVideoView? = null
    var userId: String = ""
    var userToken: String = ""
    /**
     * startGame and release set this to 0, and play sets it to the user info's flag, which
     * defaults to 1.
     */
    var flag = 0
    private var pkgName: String?=null
    const val SUPPLIER = "privilio"

    const val sdkKey = "YOUR_SDK_KEY"

    var game:GameBean?=null

    fun createVideoView(context: Context) {
        // Only the first call creates a view. Later calls keep the existing view, even with
        // another context, until release clears it.
        if (videoView == null) {
            videoView = PriviLioVideoView(context)
        }
    }

    var pinCode: String? = null

    var playToken: String? = null

    var extraId: String? = null

    /** The nativeSettingDemos config of the current game (JSON text), read by the settings page. */
    var settingDemosConfig: String? = null

    /** Base url of the app's media files (images, guide videos), from the basic config. */
    var imgBaseUrl: String? = null

    /** The operational-guideline config of the current game (JSON text), read by the operation guide. */
    var operationalGuideline: String? = null

    fun init2(context: Context) {
        Constants.IS_DEBUG = true
        Constants.AK_DEBUG = false
        Constants.IS_TV = false

        // getAppId never returns null, so without an APP_ID meta-data entry the placeholder id is
        // passed.
        val dd = MetaDataUtils.getAppId(context)

        PriviLioManager.getInstance().init(context, sdkKey, dd)
    }

    fun startGame(userId: String, userToken: String, sign: SignInfo) {
        this.userId = userId
        this.userToken = userToken
        this.pkgName = sign.gameId
        // The flag is reset before play, so it stays 0 if play returns early.
        this.flag = 0
        play(sign)
    }

    fun play(sign: SignInfo) {
        // Without user info, play returns before touching the view or the token and flag fields.
        val userInfoJson = sign.userInfo ?: return
        var userInfoParseOk = false
        try {
            val userInfo = JSONObject(userInfoJson)
            val userInfo2 = UserInfo()
            // getString throws when userID is missing. The catch below then returns, and nothing
            // is sent.
            userInfo2.userId = userInfo.getString("userID")
            if (userInfo.has("userToken")) {
                val token = userInfo.getString("userToken")
                userInfo2.userToken = token
                // A token in the JSON overrides the userToken that startGame stored.
                userToken = token
            }
            userInfoParseOk = true
            // optInt gives 1 when the flag is absent or not numeric.
            userInfo2.flag = userInfo.optInt("flag", 1)
            flag = userInfo2.flag
            videoView?.setUserInfo(userInfo2)
        } catch (e: Exception) {
            Log.e(LOG_TAG, "onSignSuccessNew parse userInfo", e)
            return
        }
        val bundle = Bundle().apply {
            putInt("playingtime", 99999)
            putInt("viewResolutionWidth", 1920)
            putInt("viewResolutionHeight", 1080)
            putBoolean("isArchive", false)
            putString("protoData", sign.protoData)
            putBoolean("autoPlayAudio", true)
            putString("businessGameId", sign.businessGameId)
            putInt("resolutionId", 3)
            putString("extraId", "")
            putString("pinCode", "")
            putString("playToken", "")
            // A null or empty channel falls back to the fixed default channel.
            val appChannel = sign.appChannel?.takeIf { it.isNotEmpty() } ?: "szlk"
            putString("appChannel", appChannel)
            putBoolean("isPortrait", false)
            putString("sign", sign.sign)
            putInt("noInputTimeout", 600)
            putString("pkgName", sign.gameId)
            // 签名类型同时写入 signType 与 sign_type 两个 key
            val signType = sign.signType?.takeIf { it.isNotEmpty() } ?: "at"
            putString("signType", signType)
            // A failed parse returns early, so userInfoParseOk is true here and sign_type always
            // matches signType.
            val signTypeSnake = sign.signType?.takeIf { it.isNotEmpty() && userInfoParseOk } ?: "at"
            putString("sign_type", signTypeSnake)
            // 时间戳同时写入 timestamp 与 timeStamp 两个 key
            val timestamp = sign.timeStamp?.toLongOrNull() ?: 0L
            // A missing or non-numeric timeStamp becomes 0. For example, "123" gives 123 and "12x"
            // gives 0.
            putLong("timestamp", timestamp)
            putLong("timeStamp", timestamp)
            // clientType "5" gives 5, while null or non-numeric text gives 2.
            val clientType = sign.clientType?.toIntOrNull() ?: 2
            putInt("clientType", clientType)
        }
        Logger.d("gameDetail: bundle:" + bundle)
        val protoData = sign.protoData ?: ""
        Log.d(LOG_TAG, "[安通云 play] bundle: businessGameId=${sign.businessGameId}, gameID=${sign.gameId}, appChannel=${bundle.getString("appChannel")}, signType=${bundle.getString("signType")}, clientType=${bundle.getInt("clientType", -1)}, timeStamp=${bundle.getLong("timeStamp", 0)}")
        // Only the first 30 characters of protoData are logged, and "..." is appended only when
        // the text was cut.
        Log.d(LOG_TAG, "[安通云 play] protoData.len=${protoData.length}, protoData前段=${protoData.take(30).let { if (it.length < protoData.length) "$it..." else it }} (供后端对照 101004 时是否与请求一致)")
        // Without a view, the bundle is built but nothing is launched.
        videoView?.play(bundle)
    }

    fun stopGame() {
        videoView?.stopGame()

    }

    fun leaveQueue() {
        videoView?.leaveQueue()
    }

    fun release() {
        // With no view, only the flag is reset.
        val v = videoView ?: run {
            videoView = null
            flag = 0
            return
        }
        // The shared fields are cleared before teardown, so later calls see no view even if a
        // teardown step throws. Each step has its own try, so one failure does not skip the rest.
        videoView = null
        flag = 0
        try {
            (v.parent as? ViewGroup)?.removeView(v)
        } catch (e: Exception) { }
        try {
            v.stopGame()
        } catch (e: Exception) { }
        try {
            v.onDestroy()
        } catch (e: Exception) { }
    }

    fun releaseSafely() {
        // runCatching also absorbs any exception that escapes release itself.
        runCatching {
            release()
        }

    }

    fun getPkgName():String{
       // This returns the trimmed game name, or "" when there is no game or no name.
       return game?.name?.trim()?:""
    }

    fun getGameTitle() :String {
        val game:GameBean = game ?: return ""
        val businessGameId = game.businessGameId.trim()
        // A blank businessGameId falls back to the trimmed gameID. For example, "  " gives the
        // gameID, while " x1 " gives "x1".
        return if(businessGameId.isBlank()){
            game.gameID.trim()
        }else{
            businessGameId
        }
    }
}
