package com.sydalix.hm_cloud

import host.FlutterHost
import standin.AppBackend
import standin.HmcpCloud

/** The app back-end stand-in, one per test JVM (HttpManager keeps the base url it first reads); each use points app.backend.url at it. */
object SharedBackend {
    private val started: AppBackend by lazy { AppBackend().also { it.start() } }
    val backend: AppBackend get() = started.also { System.setProperty("app.backend.url", it.url()) }
}

/** The Dart side of the hm_cloud channel over FlutterHost, with a fresh cloud stand-in and the shared back end. */
class HmCloudHost {
    val backend = SharedBackend.backend
    private val requestsAtStart = backend.requests().size
    val flutter: FlutterHost

    init {
        HmcpCloud.INSTANCE.reset()
        GameManager.gamepadList.clear()
        GameManager.keyboardList.clear()
        GameManager.gameView = null
        GameManager.isVideoShowed = false
        flutter = FlutterHost.start()
    }

    /** Back-end requests ("METHOD path") made since this host started. */
    fun requests() = backend.requests().drop(requestsAtStart)

    fun invokedArgs(method: String) =
        flutter.invoked.filter { it.channel == HmCloudPlugin.CHANNEL && it.method == method }.map { it.arguments }

    fun call(method: String, args: Any? = null): Any? {
        val reply = flutter.call(HmCloudPlugin.CHANNEL, method, args)
        check(reply.done && reply.errorCode == null && !reply.notImplemented) { "$method: $reply" }
        return reply.value
    }

    /** Pumps until the condition holds; fails after 10 s. */
    fun pumpUntil(condition: () -> Boolean) {
        check(flutter.until(10_000, condition)) { "timed out; invoked=${flutter.invoked} requests=${requests()}" }
    }

    fun pump(ms: Long) = flutter.pump(ms)

    fun init(token: String, accessKey: String = "ak-1") = call("initSdk", mapOf(
        "packageName" to "com.game.demo", "userId" to "u-$token", "userToken" to "ut-$token",
        "mBid" to "b1", "channelID" to "ch-1", "accessKey" to accessKey, "token" to token))

    fun play(token: String, extra: Map<String, Any?> = emptyMap()) = call("playGame", mapOf(
        "gameId" to "g1", "gameName" to "Demo", "userId" to "u-$token", "packageName" to "com.game.demo",
        "appChannel" to "ch-1", "playTime" to 3_600_000) + extra)
}
