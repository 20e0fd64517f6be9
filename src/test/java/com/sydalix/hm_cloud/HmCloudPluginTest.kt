/*
 * Tests of the hm_cloud channel methods seen from the Dart side: init, play, release, archive
 * progress, play-time updates, opening a route and joining another user's game. Each test builds
 * its own HmCloudHost and registers the users it needs on the shared back end. It then checks the
 * channel replies, the calls sent back to Dart and the back-end requests. Request counts use
 * host.requests(), which skips requests made by earlier tests.
 */
package com.sydalix.hm_cloud

import com.sydalix.hm_cloud.model.TimeUpdateEvent
import io.flutter.embedding.android.FlutterActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.HmcpCloud

@RunWith(RobolectricTestRunner::class)
class HmCloudPluginTest {

    @Test
    fun initAnswersTrue() {
        val host = HmCloudHost()
        assertEquals(true, host.init("t-init"))
        assertTrue(host.invokedArgs("errorInfo").isEmpty())
    }

    @Test
    fun failingInitAnswersFalseAndSendsTheSdkError() {
        val host = HmCloudHost()
        // An empty access key makes init answer false and send errorInfo with code 100101 and its
        // message.
        assertEquals(false, host.init("t-fail", accessKey = ""))
        assertEquals(listOf(mapOf("errorCode" to "100101", "errorMsg" to "accessKeyId is empty")),
            host.invokedArgs("errorInfo"))
    }

    @Test
    fun initErrorWithoutCodeOrMessageFieldsFallsBackToDefaultsAndErrorMsg() {
        val host = HmCloudHost()
        var answer: Any? = "none"
        // InitSdkCallback is driven directly. Its failure JSON has errorMsg but no code field, so
        // the code falls back to 1000001 while the message is still taken.
        InitSdkCallback(object : io.flutter.plugin.common.MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        }).fail("{\"errorMsg\":\"busy\"}")
        // pump(0) runs queued main-thread work before the reply and errorInfo are checked.
        host.pump(0)
        assertEquals(false, answer)
        assertEquals(listOf(mapOf("errorCode" to "1000001", "errorMsg" to "busy")), host.invokedArgs("errorInfo"))
    }

    @Test
    fun playReleasesTheRunningGameThenQueuesAndStreams() {
        val host = HmCloudHost()
        host.backend.addUser("t-play", "u-t-play", 3_600_000).setBasicConfig("customFileDomain", "https://img.example")
        host.init("t-play")
        val demos = listOf(mapOf("title" to "鼠标", "image" to "/demo/0.png"))
        host.play("t-play", mapOf("nativeSettingDemos" to demos))
        host.pumpUntil { host.invokedArgs("firstFrameArrival").isNotEmpty() }
        // The demos given in the play arguments are kept on GameManager as JSON and parse back
        // equal.
        assertEquals(demos, GameManager.gson.fromJson(GameManager.nativeSettingDemos, List::class.java))
        host.pumpUntil { GameManager.customImgBaseUrl == "https://img.example/" }
        val firstCid = GameManager.gameView!!.cloudId
        // a second play releases the first game before streaming again
        host.play("t-play")
        host.pumpUntil { host.invokedArgs("firstFrameArrival").size == 2 }
        host.pump(200)
        val running = HmcpCloud.INSTANCE.running("u-t-play")
        assertEquals(1, running.size)
        // The release leaves exactly one game for the user, under a new cid.
        assertTrue(running[0].cid != firstCid)
        // The first queueInfo sent to Dart carries a queueTime of 30 and rank 1.
        assertEquals(mapOf("queueTime" to 30, "rank" to 1), host.invokedArgs("queueInfo")[0])
        assertEquals(2, host.invokedArgs("firstFrameArrival").size)
        assertTrue(GameManager.gameView!!.isStreaming)
        // Each play requests /getLast once, so two plays give two requests.
        assertEquals(2, host.requests().count { it == "POST /getLast" })
    }

    @Test
    fun archiveFailureRetriesOnceThenSendsErrorInfo() {
        val host = HmCloudHost()
        // This user is never added to the back end, so the archive request fails with 401. One
        // retry makes two /getLast requests, and no queue starts.
        host.init("t-unknown-user")
        host.play("t-unknown-user")
        host.pumpUntil { host.invokedArgs("errorInfo").isNotEmpty() }
        assertEquals(mapOf("errorCode" to "401", "errorMsg" to "请先登录"), host.invokedArgs("errorInfo")[0])
        assertEquals(2, host.requests().count { it == "POST /getLast" })
        assertTrue(host.invokedArgs("queueInfo").isEmpty())
    }

    @Test
    fun releaseCheckArchiveProgressAndUpdateUid() {
        val host = HmCloudHost()
        host.backend.addUser("t-rel", "u-t-rel", 3_600_000)
        host.init("t-rel")
        host.play("t-rel")
        host.pumpUntil { host.invokedArgs("firstFrameArrival").isNotEmpty() }
        val cid = GameManager.gameView!!.cloudId

        val events = mutableListOf<TimeUpdateEvent>()
        val subscriber = object {
            @Subscribe
            fun on(e: TimeUpdateEvent) {
                events += e
            }
        }
        EventBus.getDefault().register(subscriber)
        // updateGameUID with 7_200_000 ms posts a TimeUpdateEvent and sets the session's play
        // time, read back as a Long.
        host.call("updateGameUID", mapOf("playTime" to 7_200_000))
        host.pumpUntil { events.isNotEmpty() }
        EventBus.getDefault().unregister(subscriber)
        assertEquals(7_200_000L, HmcpCloud.INSTANCE.session(cid).playTimeMs)

        val playing = host.call("checkPlayingGame", mapOf("userId" to "u-t-rel")) as Map<*, *>
        // The running game is listed with its cid and with the package and channel from the play
        // arguments.
        assertEquals(listOf(mapOf("cid" to cid, "pkgName" to "com.game.demo", "appChannel" to "ch-1", "gameName" to "")),
            playing["data"])
        // releaseGame answers true while a game runs and false once none is left.
        // getArchiveProgress is true right after the release and false after 400 ms.
        assertEquals(true, host.call("releaseGame", mapOf("userId" to "u-t-rel")))
        assertEquals(true, host.call("getArchiveProgress", mapOf("userId" to "u-t-rel")))
        assertEquals(false, host.call("releaseGame", mapOf("userId" to "u-t-rel")))
        assertEquals(mapOf("isSucc" to 1, "data" to emptyList<Any>()),
            host.call("checkPlayingGame", mapOf("userId" to "u-t-rel")))
        host.pump(400)
        assertEquals(false, host.call("getArchiveProgress", mapOf("userId" to "u-t-rel")))
    }

    @Test
    fun openFlutterPageStartsTheQueueHostOnTheRouteWithItsArguments() {
        val host = HmCloudHost()
        GameManager.openFlutterPage("/rechargeCenter", mapOf("type" to "rechargeTime", "from" to "游戏页面"))
        host.pump(50)
        val top = host.flutter.top as FlutterActivity
        assertEquals("QueueFlutterActivity", top.javaClass.simpleName)
        // The arguments become a query string on the route, with the Chinese value percent-encoded
        // as UTF-8.
        assertEquals("/rechargeCenter?type=rechargeTime&from=%E6%B8%B8%E6%88%8F%E9%A1%B5%E9%9D%A2", top.initialRoute)
    }

    @Test
    fun controlPlayJoinsARunningGameWithItsPinCode() {
        val host = HmCloudHost()
        host.backend.addUser("t-ctl", "u-t-ctl", 3_600_000)
        host.init("t-ctl")
        host.play("t-ctl")
        host.pumpUntil { host.invokedArgs("firstFrameArrival").isNotEmpty() }
        val cid = GameManager.gameView!!.cloudId
        val join = mapOf("cid" to cid, "accessKeyId" to "ak-1", "channelID" to "ch-1", "userId" to "u-friend", "userToken" to "ut")
        // A wrong pin code is answered through errorInfo with code 100401.
        host.call("controlPlay", join + ("pinCode" to "wrong"))
        host.pumpUntil { host.invokedArgs("errorInfo").isNotEmpty() }
        assertEquals(mapOf("errorCode" to "100401", "errorMsg" to "wrong pin code"), host.invokedArgs("errorInfo")[0])
        host.call("controlPlay", join + ("pinCode" to HmcpCloud.INSTANCE.session(cid).pinCode))
        host.pumpUntil { host.invokedArgs("firstFrameArrival").size == 2 }
        // The correct pin code joins the same cid and brings a second first frame.
        assertEquals(cid, GameManager.gameView!!.cloudId)
        assertTrue(GameManager.gameView!!.isStreaming)
    }
}
