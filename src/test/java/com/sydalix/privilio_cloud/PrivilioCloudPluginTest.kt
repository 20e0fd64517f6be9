package com.sydalix.privilio_cloud

import com.braberio.watermelon.control.PriviLioActivity
import com.braberio.watermelon.control.ui.dialog.NativeQueueActivity
import com.braberio.watermelon.control.ui.fragment.privilio.PriviLioFragment
import com.braberio.watermelon.control.util.OperationalGuidelineHelper
import com.braberio.watermelon.core.base.utils.PriviLioSdk
import com.zenbetro.jiuyiyunyou.MainActivity
import host.FlutterHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AtKitCloud
import android.view.View
import android.view.ViewGroup
import com.braberio.watermelon.control.R
import com.media.atkit.AtKit
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivilioCloudPluginTest {
    private val channel = "com.sydalix.privilio_cloud/channel"

    @After
    fun restoreQueue() {
        AtKitCloud.tickMillis = 100
        AtKitCloud.queueLength = 2
        AtKitCloud.idleWarnMillis = 240_000
    }

    private val signed = mapOf(
        "gameID" to "g-42", "businessGameId" to "b-42", "name" to "Test Game", "protoData" to "proto",
        "sign" to "signature", "signType" to "at", "timeStamp" to "1700000000", "clientType" to "2",
        "userInfo" to "{\"userID\":\"u-1\",\"userToken\":\"t-1\",\"flag\":1}", "userId" to "u-1", "userToken" to "t-1")

    /** The shown view whose id is [name], in the top activity's window or a dialog over it. */
    private fun FlutterHost.view(name: String): View? {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v.id != View.NO_ID && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == name) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return windows().firstNotNullOfOrNull(::find)
    }

    @Test
    fun initSdkNeedsTheActivityAndAMap_startGameOnlyPrepares_releaseGameStopsAndReleases() {
        val host = FlutterHost.start()
        val init = mapOf("channelName" to "szlk", "accessKeyId" to "ak-test")
        host.main.flutterEngine.plugins.detachFromActivity()
        assertEquals("error NO_ACTIVITY: Activity not attached", host.call(channel, "initSdk", init).toString())
        host.main.flutterEngine.plugins.attachToActivity(host.main)
        assertEquals("error INVALID_ARGS: initSdk requires Map", host.call(channel, "initSdk", "szlk").toString())
        assertEquals(true, host.call(channel, "initSdk", init).value)
        // startGame prepares the game and its stream view and tells Flutter; nothing plays and no screen opens.
        assertEquals("success null", host.call(channel, "startGame", mapOf("gameID" to "g-7", "name" to "Prepared")).toString())
        assertTrue(host.invoked.any { it.method == "hm_start" })
        assertEquals("g-7", PriviLioSdk.game?.gameID)
        assertNotNull(PriviLioSdk.videoView)
        assertEquals(-1, AtKitCloud.GetQueueInfo())
        assertTrue(host.top is MainActivity)
        // A signed start queues the game in the cloud; releaseGame stops it and lets go of the view.
        AtKitCloud.queueLength = 50
        host.call(channel, "startGameWithSign", signed)
        assertTrue(host.until(2000) { AtKitCloud.GetQueueInfo() == 0 })
        assertEquals("success null", host.call(channel, "releaseGame").toString())
        assertNull(PriviLioSdk.videoView)
        assertTrue(host.until(2000) { AtKitCloud.GetQueueInfo() == -1 })
    }

    @Test
    fun firstPlayShowsGuideBallBannerAndLock_backConfirmStopsTheGame() {
        AtKitCloud.queueLength = 0
        val host = FlutterHost.start()
        host.call(channel, "initSdk", mapOf("channelName" to "szlk", "accessKeyId" to "ak-test"))
        host.call(channel, "startGameWithSign", signed + mapOf("isFirstPlay" to true, "remainingDurationSeconds" to 4,
            "operationalGuideline" to mapOf("video1" to "https://media.local/guide/mouse.mp4")))
        host.call(channel, "openGamePage")
        assertTrue(host.until(8000) { host.invoked.any { it.method == "firstFrameArrival" } })
        host.pump(100)
        val game = host.top as PriviLioActivity
        // The stream view is on the game screen; a first play shows the operation guide, whose mouse card plays its video.
        assertTrue((host.view("hmcp_view") as ViewGroup).getChildAt(0) === PriviLioSdk.videoView)
        val cards = listOf(R.string.operation_guide_mouse, R.string.operation_guide_keyboard,
            R.string.operation_guide_virtual_key, R.string.operation_guide_gamepad).map(game::getString)
        assertTrue(host.texts().toString(), host.texts().containsAll(cards))
        assertTrue(host.click(cards[0]))
        assertNotNull(host.view("video_operation_guide"))
        assertTrue(host.click("btn_close_operation_guide_video"))
        assertTrue(host.click("btn_close_operation_guide"))
        assertNull(host.view("layout_guide_cards"))
        // With 600 s or less left the banner is up; the ball shows the stream's FPS and RTT from the quality reports.
        assertNotNull(host.view("view_remaining_game_duration_area"))
        assertTrue(host.until(3000) { host.texts().any { it.startsWith("60FPS") } && "20" in host.texts() })
        // At 0 s the lock overlay covers the game.
        assertTrue(host.until(6000) { host.view("mobileirdc_insufficient_balance_lock_view") != null })
        // The ball's keyboard button opens the full keyboard. (The ball hides this button from the start and
        // nothing shows it, so the test shows it first.)
        game.findViewById<View>(R.id.layout_float_view_keyboard).visibility = View.VISIBLE
        assertTrue(host.click("layout_float_view_keyboard"))
        assertTrue(host.until(1000) { AtKit.getFullKeyboardState() == 1 })
        // The ball's back button asks first; confirming stops the game and the screen closes with result 1001.
        assertTrue(host.click("control_button"))
        assertTrue(host.click("layout_back"))
        assertTrue(host.texts().toString(), host.click("btn_right"))
        assertTrue(host.until(3000) { host.top is MainActivity })
        assertEquals(1001, shadowOf(game).resultCode)
        assertTrue(host.invoked.any { it.method == "exitGame" && it.arguments == mapOf("action" to "stop_play") })
    }

    @Test
    fun queueScreenShowsTheRankAndLeavingTheQueueClosesTheGameScreen() {
        AtKitCloud.queueLength = 30
        AtKitCloud.tickMillis = 300
        val host = FlutterHost.start()
        host.call(channel, "initSdk", mapOf("channelName" to "szlk", "accessKeyId" to "ak-test"))
        host.call(channel, "startGameWithSign", signed)
        host.call(channel, "openGamePage")
        assertTrue(host.until(5000) { host.top is NativeQueueActivity && "31" in host.texts() })
        val game = host.activities.filterIsInstance<PriviLioActivity>().single()
        assertTrue(host.click("btn_exit_queue"))
        assertTrue(host.texts().toString(), host.click("btn_right"))
        assertTrue(host.activities.toString(), host.until(3000) { host.top is MainActivity })
        assertTrue(game.isDestroyed)
        assertEquals(mapOf("action" to "queue_exit"), host.invoked.first { it.method == "exitGame" }.arguments)
        assertEquals(-1, AtKitCloud.GetQueueInfo())
    }

    @Test
    fun aGameWithoutInputIsWarnedAndTheWarningsButtonKeepsItPlaying() {
        AtKitCloud.idleWarnMillis = 1000
        val host = FlutterHost.start()
        host.call(channel, "initSdk", mapOf("channelName" to "szlk", "accessKeyId" to "ak-test"))
        host.call(channel, "startGameWithSign", signed)
        host.call(channel, "openGamePage")
        assertTrue(host.until(8000) { host.texts().any { it.contains("秒后自动为您下机") } })
        val game = host.activities.filterIsInstance<PriviLioActivity>().single()
        assertTrue(host.click("btn_sure"))
        host.pump(500)
        assertFalse(host.texts().any { it.contains("秒后自动为您下机") })
        assertFalse(game.isFinishing)
        host.call(channel, "exitGame")
        assertTrue(host.click("btn_right"))
        assertTrue(host.until(3000) { host.top is MainActivity })
    }

    @Test
    fun signedStartPlaysTheGameOnTheGameScreen() {
        AtKitCloud.tickMillis = 700
        AtKitCloud.queueLength = 8
        val demos = "{\"keyboardMouse\":[{\"title\":\"Keys\",\"image\":\"demo/k.png\"}],\"mouse\":[]}"
        val host = FlutterHost.start()
        assertEquals(true, host.call(channel, "initSdk", mapOf("channelName" to "szlk", "accessKeyId" to "ak-test")).value)
        val reply = host.call(channel, "startGameWithSign", mapOf(
            "gameID" to "g-42", "businessGameId" to "b-42", "name" to "Test Game", "remainingDurationSeconds" to 3000,
            "protoData" to "proto", "sign" to "signature", "signType" to "at", "timeStamp" to "1700000000",
            "clientType" to "2", "userInfo" to "{\"userID\":\"u-1\",\"userToken\":\"t-1\",\"flag\":1}",
            "userId" to "u-1", "userToken" to "t-1", "nativeSettingDemos" to demos,
            "operationalGuideline" to mapOf("video1" to "https://media.local/guide/mouse.gif")))
        assertTrue(reply.toString(), reply.done && reply.errorCode == null)
        // The settings page and the operation guide read what the start handed over.
        assertEquals(demos, PriviLioSdk.settingDemosConfig)
        assertEquals("https://media.local/guide/mouse.gif", OperationalGuidelineHelper.getFirstVideo(PriviLioSdk.operationalGuideline))
        assertTrue(host.invoked.any { it.method == "hm_start" })
        host.call(channel, "openGamePage")
        // The cloud queues the game first: the queue screen comes up over the game screen.
        assertTrue(host.activities.toString(), host.until(5000) { host.top is NativeQueueActivity })
        val game = host.activities.filterIsInstance<PriviLioActivity>().single()
        assertEquals(1, game.supportFragmentManager.fragments.filterIsInstance<PriviLioFragment>().size)
        assertTrue(host.invoked.any { it.method == "queueInfo" })
        // Once connected and showing its first frame, the game screen is on top and Flutter is told.
        assertTrue(host.invoked.map { it.method }.toString(), host.until(8000) { host.invoked.any { it.method == "firstFrameArrival" } })
        host.pump(200)
        assertTrue(host.activities.toString(), host.top is PriviLioActivity)
        // exitGame asks the game screen (not the Flutter host) to confirm; confirming stops the game and closes it.
        host.call(channel, "exitGame")
        host.pump(100)
        assertTrue(host.texts().toString(), host.click("btn_right"))
        assertTrue(host.activities.toString(), host.until(3000) { host.top is MainActivity })
        assertFalse(host.main.isFinishing)
    }
}
