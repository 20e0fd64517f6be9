/*
 * Receives Flutter method calls on one channel and hands each to GameManager. It first turns the
 * call's argument map into plain strings, JSON text or numbers. The activity callbacks keep
 * GameManager.activity current and set a flag. While that flag is false, calls that need the
 * activity are refused. Call initSdk before playGame, so a game's missing user id, token and
 * package name can fall back to the TokenParam stored by initSdk.
 */
package com.sydalix.hm_cloud

import android.util.Log
import com.sydalix.hm_cloud.model.GameParam
import com.sydalix.hm_cloud.model.TokenParam
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * The hm_cloud Flutter plugin: plays cloud games through the HMCP SDK. Every method is handed to
 * GameManager; the SDK's answers reach Flutter through the callback classes (InitSdkCallback,
 * ReleaseGameCallback, UnReleaseGameListener, ArchiveProgressListener...).
 */
class HmCloudPlugin : FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {

    companion object {
        private const val TAG = "HmCloudPlugin"
        const val CHANNEL = "com.sydalix.hm_cloud/channel"
    }

    private lateinit var channel: MethodChannel
    /**
     * Set on attach and reattach, and cleared on both kinds of detach, so it shows whether
     * GameManager.activity belongs to a live binding.
     */
    private var attached = false

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, CHANNEL)
        channel.setMethodCallHandler(this)
        // GameManager.invokeMethod sends every SDK answer and error through this channel, so it
        // must be set before any callback runs.
        GameManager.channel = channel
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Log.d(TAG, "[onMethodCall] method=${call.method}")
        // A null or non-map argument becomes an empty map, so every lookup below yields null and
        // takes its default.
        val args = call.arguments as? Map<*, *> ?: emptyMap<Any, Any>()
        // These three use GameManager.activity, for SDK init or a stream screen; the other methods
        // don't.
        if (!attached && call.method in setOf("initSdk", "controlPlay", "playGame")) {
            result.error("NO_ACTIVITY", "Activity not attached", null)
            return
        }
        when (call.method) {
            "initSdk" -> {
                // The headers go in before the SDK init, so repository calls made later carry the
                // token.
                GameManager.initHttp(args.str("token"), args.str("appVersion"), args.str("appVersionCode"),
                    args.str("baseUrl"))
                GameManager.initSdk(TokenParam.formGson(args), result)
            }
            "controlPlay" -> {
                // Missing arguments become empty strings. Success is returned at once, and play
                // errors reach Flutter later as errorInfo.
                GameManager.initControlPlay(args.str("cid") ?: "", args.str("pinCode") ?: "",
                    args.str("accessKeyId") ?: "", args.str("channelID") ?: "", args.str("userId") ?: "",
                    args.str("userToken") ?: "")
                result.success(null)
            }
            "playGame" -> {
                // Must be set before startGame, because startStream reads it to pick the atkit
                // screen over the HMCP view.
                GameManager.isPriviLio = args["isPriviLio"] as? Boolean ?: false
                GameManager.applyNativeSettings(args.json("nativeSettingDemos"), args.json("operationalGuideline"))
                // Success means only that the start began; the release, archive fetch and stream
                // follow asynchronously.
                GameManager.startGame(gameParam(args))
                result.success(null)
            }
            "releaseGame" -> GameManager.releaseGame(args.str("packageName"), args.str("userId"), result)
            "checkPlayingGame" -> GameManager.checkPlayingGame(args.str("userId"), result)
            "getArchiveProgress" -> GameManager.getArchiveProgress(args.str("packageName"), args.str("userId"), result)
            "updateGameUID" -> {
                GameManager.updateGameUID((args["playTime"] as? Number)?.toLong() ?: 0L)
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    /**
     * Any value is turned into text, so a numeric id such as 1001 arrives as "1001".
     */
    private fun Map<*, *>.str(key: String): String? = this[key]?.toString()

    /** A map or list is sent on as json text, a string as it is. */
    private fun Map<*, *>.json(key: String): String? = when (val v = this[key]) {
        null -> null
        is Map<*, *>, is List<*> -> GameManager.gson.toJson(v)
        else -> v.toString()
    }

    /**
     * Only a Boolean true for isFirstPlay gives firstPlay 1; the string "true" gives 0.
     */
    private fun gameParam(args: Map<*, *>): GameParam = GameParam(
        gameId = args.str("gameId") ?: args.str("gameID"),
        gameName = args.str("gameName") ?: args.str("name"),
        userId = args.str("userId") ?: GameManager.tokenParam?.userId,
        userToken = args.str("userToken") ?: GameManager.tokenParam?.userToken,
        packageName = args.str("packageName") ?: GameManager.tokenParam?.packageName,
        appChannel = args.str("appChannel"),
        playTime = (args["playTime"] as? Number)?.toLong() ?: 0L,
        queueVideo = args.str("videoUrl"),
        peakTime = (args["peakTime"] as? Number)?.toLong() ?: 0L,
        freeDuration = (args["freeDuration"] as? Number)?.toLong() ?: 0L,
        firstPlay = if (args["isFirstPlay"] == true) 1 else 0,
        liveUrl = args.str("liveUrl"),
    )

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        GameManager.activity = binding.activity
        attached = true
    }

    override fun onDetachedFromActivityForConfigChanges() {
        attached = false
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        // A reattach after a configuration change goes through the same path, storing the new
        // activity and setting the flag again.
        onAttachedToActivity(binding)
    }

    override fun onDetachedFromActivity() {
        attached = false
    }
}
