package com.sydalix.hm_cloud

import android.os.Looper
import com.zenbetro.jiuyiyunyou.MainActivity
import io.flutter.plugin.common.MethodChannel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.AppBackend
import standin.HmcpCloud
import java.time.Duration

/** The app back-end stand-in, one per test JVM (HttpManager keeps the base url it first reads). */
object SharedBackend {
    val backend: AppBackend by lazy {
        AppBackend().also {
            it.start()
            System.setProperty("app.backend.url", it.url())
        }
    }
}

/**
 * Starts MainActivity (which registers the plugins) and plays the Dart side of the hm_cloud
 * channel: calls methods, collects what the plugin invokes back, and pumps the main looper.
 */
class HmCloudHost {
    val backend = SharedBackend.backend
    val activity: MainActivity
    val invoked = mutableListOf<Pair<String, Any?>>()
    private val requestsAtStart = backend.requests().size

    /** Back-end requests ("METHOD path") made since this host started. */
    fun requests() = backend.requests().drop(requestsAtStart)

    init {
        HmcpCloud.INSTANCE.reset()
        GameManager.gamepadList.clear()
        GameManager.keyboardList.clear()
        GameManager.gameView = null
        GameManager.isVideoShowed = false
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.flutterEngine.dartExecutor.setDartListener { channel, call, reply ->
            if (channel == HmCloudPlugin.CHANNEL) invoked += call.method to call.arguments
            reply?.success(null)
        }
    }

    fun invokedArgs(method: String) = invoked.filter { it.first == method }.map { it.second }

    /** Calls a method as Dart does and answers its reply (pumping until it comes). */
    fun call(method: String, args: Any? = null): Any? {
        var answered = false
        var value: Any? = null
        activity.flutterEngine.dartExecutor.callPlatform(HmCloudPlugin.CHANNEL, method, args, object : MethodChannel.Result {
            override fun success(result: Any?) {
                answered = true; value = result
            }

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                answered = true; value = "error:$errorCode"
            }

            override fun notImplemented() {
                answered = true; value = "notImplemented"
            }
        })
        pumpUntil { answered }
        return value
    }

    /** Runs the main looper (advancing its clock) until the condition holds or 10 s of real time pass. */
    fun pumpUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; invoked=$invoked requests=${requests()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** Lets queued work (server steps, back-end replies) run for ms of real time, the looper clock running ahead. */
    fun pump(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    fun init(token: String, accessKey: String = "ak-1") = call("initSdk", mapOf(
        "packageName" to "com.game.demo", "userId" to "u-$token", "userToken" to "ut-$token",
        "mBid" to "b1", "channelID" to "ch-1", "accessKey" to accessKey, "token" to token))

    fun play(token: String) = call("playGame", mapOf(
        "gameId" to "g1", "gameName" to "Demo", "userId" to "u-$token", "packageName" to "com.game.demo",
        "appChannel" to "ch-1", "playTime" to 3_600_000))
}
