/*
 * Bridges a Flutter MethodChannel to the cloud-game SDK. onMethodCall dispatches each named call,
 * checks the attached Activity and the Map arguments, and answers through result with success or a
 * coded error. The channel is created when the engine attaches and is also given to
 * FlutterEventBridge, so native code can push events such as hm_start back over the same channel
 * until detach clears it. startGame turns the argument map into a GameBean, stores it and related
 * settings on PriviLioSdk, and creates the video view; in sign mode it also builds a SignInfo and
 * starts the game. The Activity reference follows the ActivityAware callbacks, so calls made while
 * it is null fail with NO_ACTIVITY.
 */
package com.sydalix.privilio_cloud

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.braberio.watermelon.control.PriviLioActivity
import com.braberio.watermelon.control.ui.dialog.PrivilioCommonDialogs
import com.braberio.watermelon.control.util.CustomImgBaseUrlLoader
import com.braberio.watermelon.control.util.NativeSettingConfigHelper
import com.braberio.watermelon.core.base.utils.PriviLioSdk
import com.braberio.watermelon.core.model.game.GameBean
import com.braberio.watermelon.core.model.game.SignInfo
import com.media.atkit.PriviLioManager
import com.media.atkit.Constants
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject

class PrivilioCloudPlugin : FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {

    companion object {
        private const val TAG = "PrivilioCloudPlugin"
        /**
         * Lives in the companion, so it is shared by every plugin instance in the process; once
         * set, later initSdk calls from any engine skip init and still report true.
         */
        private var initialized = false
    }

    /**
     * Assigned in onAttachedToEngine; since it is lateinit, any use before that throws.
     */
    private lateinit var channel: MethodChannel
    /**
     * Holds the current host Activity, or null between detach and reattach (including
     * configuration changes); each Activity-dependent call checks it first.
     */
    private var activity: Activity? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(
            binding.binaryMessenger,
            "com.sydalix.privilio_cloud/channel",
        )
        channel.setMethodCallHandler(this)
        // Shares this channel with the event bridge so sendEvent calls reach Dart; it is cleared
        // on detach, after which events are dropped.
        FlutterEventBridge.channel = channel
        CustomImgBaseUrlLoader.preload()
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        FlutterEventBridge.channel = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Log.d(TAG, "[onMethodCall] method=${call.method}, activity=${if (activity != null) "ok" else "null"}")
        when (call.method) {
            "initSdk" -> {
                val activity = this.activity
                if (activity == null) {
                    Log.e(TAG, "[initSdk] FAIL: Activity not attached")
                    result.error("NO_ACTIVITY", "Activity not attached", null)
                    return
                }
                // Only the Map shape is checked; a missing channelName or accessKeyId becomes an
                // empty string below.
                val args = call.arguments as? Map<*, *>
                if (args == null) {
                    Log.e(TAG, "[initSdk] FAIL: arguments not Map")
                    result.error("INVALID_ARGS", "initSdk requires Map", null)
                    return
                }
                try {
                    if (!initialized) {
                        initialized = true
                        Log.d(TAG, "[initSdk] first time: channelName=${args["channelName"]}, accessKeyId=${args["accessKeyId"]?.toString()?.take(8)}***")
                        // SDK logging switches are turned on during the first init only, whatever
                        // the build type.
                        Constants.IS_DEBUG = true
                        Constants.IS_ERROR = true
                        Constants.IS_INFO = true
                        val channelName = args["channelName"]?.toString() ?: ""
                        val accessKeyId = args["accessKeyId"]?.toString() ?: ""
                        PriviLioManager.getInstance().init(activity, channelName, accessKeyId)
                        Log.d(TAG, "[initSdk] success")
                    } else {
                        Log.d(TAG, "[initSdk] already inited, skip")
                    }
                    // Reached on both first and repeated calls, so Dart gets true whether or not
                    // init ran this time.
                    result.success(true)
                } catch (e: Exception) {
                    Log.e(TAG, "[initSdk] exception", e)
                    result.error("INIT_FAILED", e.message ?: "unknown", e.stackTraceToString())
                }
            }
            "startGame" -> {
                val activity = this.activity
                if (activity == null) {
                    Log.e(TAG, "[startGame] FAIL: Activity not attached")
                    result.error("NO_ACTIVITY", "Activity not attached", null)
                    return
                }
                val anyArgs = call.arguments
                // The cast only checks that the value is a Map; key and value types are not
                // verified.
                val args = anyArgs as? Map<String, Any?>
                if (args == null) {
                    Log.e(TAG, "[startGame] FAIL: arguments not Map")
                    result.error("INVALID_ARGS", "startGame requires Map", null)
                    return
                }
                try {
                    Log.d(TAG, "[startGame] args keys=${args.keys}, gameId=${args["gameID"] ?: args["gameId"]}")
                    // false selects plain mode: the game and the video view are set up and
                    // hm_start is sent, but PriviLioSdk.startGame is not called.
                    this.startGame(activity, args, false)
                    Log.d(TAG, "[startGame] success, started PriviLioActivity")
                    result.success(null)
                } catch (e: Exception) {
                    Log.e(TAG, "[startGame] exception", e)
                    result.error("START_GAME_FAILED", e.message ?: "unknown", e.stackTraceToString())
                }
            }
            "startGameWithSign" -> {
                val activity = this.activity
                if (activity == null) {
                    Log.e(TAG, "[startGameWithSign] FAIL: Activity not attached")
                    result.error("NO_ACTIVITY", "Activity not attached", null)
                    return
                }
                val anyArgs = call.arguments
                val args = anyArgs as? Map<String, Any?>
                if (args == null) {
                    Log.e(TAG, "[startGameWithSign] FAIL: arguments not Map")
                    result.error("INVALID_ARGS", "startGameWithSign requires Map", null)
                    return
                }
                try {
                    Log.d(
                        TAG,
                        "[startGameWithSign] args keys=${args.keys}, gameId=${args["gameID"] ?: args["gameId"]}",
                    )
                    // true adds building a SignInfo and calling PriviLioSdk.startGame before
                    // hm_start is sent.
                    this.startGame(activity, args, true)
                    Log.d(TAG, "[startGameWithSign] success, emitted hm_start")
                    result.success(null)
                } catch (e: Exception) {
                    Log.e(TAG, "[startGameWithSign] exception", e)
                    result.error("START_GAME_FAILED", e.message ?: "unknown", e.stackTraceToString())
                }
            }
            "releaseGame" -> {
                // Always answers success, even if releasing throws.
                releaseGame(result)
            }
            "exitGame" -> {
                // Reports success at once; in PriviLioActivity the exit happens later, and only if
                // the dialog is confirmed.
                exitCurrent()
                result.success(null)
            }
            "openGamePage" -> {
                val activity = this.activity
                if (activity == null) {
                    result.error("NO_ACTIVITY", "Activity not attached", null)
                    return
                }
                try {
                    // Takes no arguments and does not touch PriviLioSdk.game; it only brings up
                    // the game screen.
                    this.openGamePage(activity)
                    result.success(null)
                } catch (e: Exception) {
                    Log.e(TAG, "[openGamePage] exception", e)
                    result.error("OPEN_GAME_PAGE_FAILED", e.message ?: "unknown", e.stackTraceToString())
                }
            }
            else -> result.notImplemented()
        }
    }

    /**
     * Reads all launch settings from arguments and logs each one, with sensitive or bulky values
     * shortened. It then configures PriviLioSdk in a fixed order: native settings, operational
     * guideline, game, video view and, in sign mode, startGame. Missing keys fall back to defaults
     * rather than failing, and hm_start is sent in both modes once setup is done. Exceptions from
     * the SDK calls propagate to onMethodCall, which reports START_GAME_FAILED.
     */
    private fun startGame(
        activity: Activity,
        arguments: Map<String, Any?>?,
        emitHmStart: Boolean,
    ) {
        Log.d(TAG, "[startGame] ========== 安通云启动参数 ========== signMode=$emitHmStart")
        arguments?.forEach { (k, v) ->
            val s = v?.toString() ?: "null"
            // Key checks ignore case. For example, a 120-character value is logged as its first
            // 100 characters plus "...", protoData only as its length, and sign cut to 16
            // characters.
            val display = when {
                k.equals("keyboard", ignoreCase = true) || k.equals("keyBoard", ignoreCase = true) ||
                    k.equals("xbox", ignoreCase = true) || k.equals("xBox", ignoreCase = true) ->
                    "[omitted]"
                k.equals("userInfo", ignoreCase = true) -> if (s.length > 80) s.take(80) + "..." else s
                k.equals("protoData", ignoreCase = true) -> "len=${s.length}"
                k.equals("sign", ignoreCase = true) -> if (s.length > 16) s.take(16) + "..." else s
                else -> if (s.length > 100) s.take(100) + "..." else s
            }
            Log.d(TAG, "[startGame] args $k = $display")
        }
        Log.d(TAG, "[startGame] ----------------------------------------")
        val args = arguments
        // gameID wins over gameId; with neither present, the id is an empty string.
        val gameId = args?.get("gameID")?.toString() ?: args?.get("gameId")?.toString() ?: ""
        // Trimmed so that a whitespace-only value counts as blank, and the GameBean below then
        // falls back to gameId.
        val businessGameId = args?.get("businessGameId")?.toString()?.trim() ?: ""
        val keyboard =
            args?.get("keyboard")?.toString()
                ?: args?.get("keyBoard")?.toString()
                ?: ""
        val xbox =
            args?.get("xbox")?.toString()
                ?: args?.get("xBox")?.toString()
                ?: ""
        // Only a real Boolean counts; "true" or 1 gives false here, unlike isFirstPlay.
        val isVip = args?.get("isVip") as? Boolean ?: false
        val isFirstPlay = parseIsFirstPlay(args)
        Log.d(
            TAG,
            "[startGame] businessGameId=$businessGameId pkgGameId=$gameId name=${args?.get("name")?.toString() ?: args?.get("gameName")?.toString()} isFirstPlay=$isFirstPlay",
        )
        // Numbers are truncated with toInt, so 90.9 becomes 90; non-numbers such as "90" fall back
        // to the default.
        val remainingDurationSeconds =
            (args?.get("remainingDurationSeconds") as? Number)?.toInt() ?: 0
        // Defaults when a value is absent or not numeric: durationPriority 1, supportOperation 3,
        // and 0 for peakTime and freeDuration.
        val durationPriority =
            (args?.get("durationPriority") as? Number)?.toInt() ?: 1
        val peakTime = (args?.get("peakTime") as? Number)?.toInt() ?: 0
        val freeDuration = (args?.get("freeDuration") as? Number)?.toInt() ?: 0
        val supportOperation =
            (args?.get("supportOperation") as? Number)?.toInt() ?: 3
        val coverImage = args?.get("coverImage")?.toString() ?: ""
        // Positional arguments follow GameBean's constructor order. gameType is parsed from its
        // string form, so 2 gives 2, while 2.5 or "abc" gives 1.
        val gameBean =
            GameBean(
                gameId,
                coverImage,
                businessGameId.ifBlank { gameId },
                gameId,
                args?.get("gameType")?.toString()?.toIntOrNull() ?: 1,
                null,
                keyboard,
                null,
                "",
                args?.get("name")?.toString() ?: args?.get("gameName")?.toString() ?: "",
                0L,
                null,
                xbox,
                null,
                null,
                null,
                args?.get("videoUrl")?.toString(),
                isVip = isVip,
                remainingDurationSeconds = remainingDurationSeconds,
                peakTimeSeconds = peakTime,
                freeDurationSeconds = freeDuration,
                durationPriority = durationPriority,
                supportOperation = supportOperation,
                isFirstPlay = isFirstPlay,
            )

        // Passes the string form of the value, or null when the key is absent; a Map value is
        // passed as its toString text.
        NativeSettingConfigHelper.INSTANCE.applyConfig(args?.get("nativeSettingDemos")?.toString())
        // Map values become JSON text; blank strings and all other types store null.
        PriviLioSdk.operationalGuideline = toJsonString(arguments?.get("operationalGuideline"))
        Log.d(TAG, "[startGame] set PriviLioSdk.gameBean")
        // Set before the video view is created and before startGame runs in sign mode.
        PriviLioSdk.game = gameBean

        Log.d(TAG, "[startGame] call initPriviLioVideoView")
        PriviLioSdk.createVideoView(activity)

        // Only sign mode calls PriviLioSdk.startGame; otherwise only the game and the video view are
        // set up.
        if (emitHmStart) {
            Log.d(TAG, "[startGame] signMode: build SignInfo and playNew")
            // Missing sign fields become empty strings, while optional ones such as appID stay
            // null.
            val protoData = args?.get("protoData")?.toString() ?: ""
            val sign = args?.get("sign")?.toString() ?: ""
            val userInfo = args?.get("userInfo")?.toString() ?: ""
            var clientType = args?.get("clientType")?.toString() ?: ""
            // Any other value, including a missing one, is replaced by "2" with a warning; the
            // signature built on the Dart side has to use the same value.
            if (clientType != "2") {
                Log.w(
                    TAG,
                    "[startGame] clientType 必须为 2 才能通过验签，当前=$clientType，已强制改为 2；请确保 Flutter 端签名也使用 clientType: 2",
                )
                clientType = "2"
            }
            // businessGameId here is untrimmed and may be null, unlike the trimmed value used for
            // GameBean.
            val signInfo = SignInfo(
                appID = args?.get("appID")?.toString(),
                appendValue = args?.get("appendValue")?.toString(),
                businessGameId = args?.get("businessGameId")?.toString(),
                clientType = clientType,
                gameId = gameId,
                protoData = protoData,
                sign = sign,
                signType = args?.get("signType")?.toString(),
                timeStamp = args?.get("timeStamp")?.toString(),
                userInfo = userInfo,
                appChannel = args?.get("appChannel")?.toString()
            )
            val userId = args?.get("userId")?.toString() ?: ""
            val userToken = args?.get("userToken")?.toString() ?: ""
            Log.d(
                TAG,
                "[startGame] 安通云 SignInfo: businessGameId=${signInfo.businessGameId}, gameID=${signInfo.gameId}, clientType=${signInfo.clientType}, signType=${signInfo.signType}, appChannel=${signInfo.appChannel}, timeStamp=${signInfo.timeStamp}"
            )
            Log.d(
                TAG,
                "[startGame] 安通云 SignInfo: protoData.length=${protoData.length}, sign.length=${sign.length}, userInfo.length=${userInfo.length}, userId.len=${userId.length}, userToken.len=${userToken.length}"
            )
            Log.d(TAG, "[startGame] 安通云 userInfo(前200字)=${userInfo.take(200)}")
            // userId and userToken default to empty strings when absent.
            PriviLioSdk.startGame(userId, userToken, signInfo)
            Log.d(TAG, "[startGame] playNew done")
        }
        // Sent in both modes after setup; the bridge dispatches it on the main thread and drops it
        // if no channel is set.
        FlutterEventBridge.sendEvent("hm_start")
    }

    /**
     * Examples: a Map {a=1} becomes {"a":1}, "  text " becomes "text", and "   " or a List becomes
     * null.
     */
    private fun toJsonString(value: Any?): String? {
        return when (value) {
            is Map<*, *> -> JSONObject(value).toString()
            is String -> value.trim().takeIf { it.isNotEmpty() }
            else -> null
        }
    }

    private fun openGamePage(activity: Activity) {
        Log.d(TAG, "[openGamePage] startActivity PriviLioActivity")
        // CLEAR_TOP with SINGLE_TOP removes activities above an existing PriviLioActivity and reuses
        // that instance instead of creating another.
        val intent = Intent(activity, PriviLioActivity::class.java).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP,
            )
        }
        activity.startActivity(intent)
        Log.d(TAG, "[openGamePage] startActivity done")
    }

    /**
     * Gives true for Boolean true, for any number that is non-zero after toInt, or for "true"
     * (ignoring case) or "1". So 0.4 truncates to 0 and gives false, "yes" gives false, and a
     * missing key gives false.
     */
    private fun parseIsFirstPlay(args: Map<*, *>?): Boolean {
        val v = args?.get("isFirstPlay") ?: return false
        return when (v) {
            is Boolean -> v
            is Number -> v.toInt() != 0
            is String -> v.equals("true", ignoreCase = true) || v == "1"
            else -> false
        }
    }

    private fun releaseGame(result: MethodChannel.Result?) {
        try {
            // Errors are swallowed so Dart always sees success; result may be null for callers
            // that need no reply.
            PriviLioSdk.releaseSafely()
            result?.success(null)
        } catch (_: Exception) {
            result?.success(null)
        }
    }
    /**
     * With a game screen (PriviLioActivity) running, a confirm dialog is posted to it on the main
     * thread, and only confirming stops the game and finishes it. With none running nothing happens.
     */
    private fun exitCurrent(){
        val activity = PriviLioActivity.current
        if (activity is PriviLioActivity) {
            // Posted to the main looper because the dialog is shown on the Activity's UI.
            Handler(Looper.getMainLooper()).post {
                PrivilioCommonDialogs.showExitGameConfirm(
                    host = activity as FragmentActivity,
                    remainingSeconds = (PriviLioSdk.game?.remainingDurationSeconds ?: 0).toLong(),
                    onConfirm = {
                        PriviLioSdk.videoView?.stopGame()
                        activity.finish()
                    },
                )
            }
        } else {
            activity?.finish()
        }
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    /**
     * Cleared during configuration changes, so calls made before reattach get NO_ACTIVITY.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onDetachedFromActivity() {
        activity = null
    }
}
