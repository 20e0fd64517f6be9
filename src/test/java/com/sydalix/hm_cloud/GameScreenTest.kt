/*
 * Robolectric tests of the game screens, driven through the hm_cloud channel. Each test plays a
 * game through a fresh HmCloudHost, then works the resulting GameActivity or AtGameActivity by
 * clicking views, dispatching touches or posting EventBus events. Results are read from the
 * cloud's recorded input and sessions, the back end's stored layouts, the calls sent back to Dart
 * and the visible texts. Tests that change static settings of HmcpCloud or AtKitCloud restore them
 * in finally blocks, since those objects persist across tests.
 */
package com.sydalix.hm_cloud

import android.os.SystemClock
import android.view.MotionEvent
import com.media.atkit.AtKit
import com.sydalix.privilio_cloud.PrivilioCloudPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import com.sydalix.hm_cloud.dialog.PayTypeSelectDialog
import com.sydalix.hm_cloud.dialog.TimeNotEnoughDialog
import com.sydalix.hm_cloud.model.GameErrorEvent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import standin.AtKitCloud
import standin.HmcpCloud

@RunWith(RobolectricTestRunner::class)
class GameScreenTest {
    /**
     * As a property initialiser, this gives every test method a new host, and with it a reset
     * HmcpCloud and cleared GameManager lists.
     */
    private val host = HmCloudHost()

    /** Plays [gameId] and pumps until the game screen streams with its gamepad (the bundled default). */
    private fun playToScreen(token: String, gameId: String, extra: Map<String, Any?> = emptyMap()): GameActivity {
        // The customFileDomain setting makes play fetch the image domain, which is awaited below.
        host.backend.addUser(token, "u-$token", 3_600_000).setBasicConfig("customFileDomain", "https://img.example")
        host.init(token)
        host.play(token, mapOf("gameId" to gameId) + extra)
        host.pumpUntil {
            val top = host.flutter.top as? GameActivity
            // The screen counts as ready only once its gamepad is loaded and the game view reports
            // streaming.
            top?.dataBinding?.gameController?.controllerInfo != null && GameManager.gameView?.isStreaming == true
        }
        // the play's fetch of the image domain is let finish (the loader keeps it for the process)
        host.pumpUntil { GameManager.customImgBaseUrl == "https://img.example/" }
        return host.flutter.top as GameActivity
    }

    @Test
    fun theGameScreenShowsTheStreamAndItsGamepadSendsAPressToTheCloud() {
        val screen = playToScreen("t-screen", "g-screen")
        // The game view is mounted as the first child of the screen's game layout.
        assertSame(GameManager.gameView, screen.dataBinding.layoutGame.getChildAt(0))
        val a = screen.dataBinding.gameController.controllerInfo!!.keyboard.single { it.text == "A" }
        val key = screen.dataBinding.gameController.findKeyView(a)!!
        val t = SystemClock.uptimeMillis()
        // A press and a release on the A key must send two inputs in order: a buttons value of
        // 4096, then 0.
        key.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        key.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val input = HmcpCloud.INSTANCE.session(GameManager.gameView!!.cloudId)!!.input
        assertEquals(listOf("HMInputOpData[{HMOneInputOPData_InputOP_OpXinputButtons,null,4096}]",
            "HMInputOpData[{HMOneInputOPData_InputOP_OpXinputButtons,null,0}]"), input)
    }

    @Test
    fun aGamepadEditedInGameIsSavedAsALayoutOfTheUser() {
        playToScreen("t-edit", "g-edit")
        // The clicks run through settings, more keyboard, edit, add key, LB and save. check stops
        // at the first missing view and shows the texts on screen.
        for (step in listOf("btn_setting", "btn_more_keyboard", "btn_edit", "btn_add_key", "btn_key_edit_lb", "btn_save_edit")) {
            check(host.flutter.click(step)) { "no $step in ${host.flutter.texts()}" }
        }
        host.pumpUntil { host.backend.layouts().any { it.get("userId")?.asString == "u-t-edit" } }
        val saved = host.backend.layouts().single { it.get("userId")?.asString == "u-t-edit" }
        assertEquals("g-edit", saved.get("gameId").asString)
        val texts = saved.getAsJsonArray("keyboard").map { it.asJsonObject.get("text")?.asString }
        // The saved layout is the bundled gamepad's keys, with LB appended at the end.
        assertEquals(GameManager.gamepadList[0].keyboard.map { it.text } + "LB", texts)
    }

    @Test
    fun aQueuedPlayShowsItsPlaceAndLeavingTheQueueReleasesTheGame() {
        // With no devices free, the play stays queued. finally puts the count back to 4, so later
        // tests are not left queued.
        HmcpCloud.INSTANCE.devices = 0
        try {
            host.backend.addUser("t-queue", "u-t-queue", 3_600_000)
            host.init("t-queue")
            host.play("t-queue", mapOf("gameId" to "g-queue"))
            host.pumpUntil { host.flutter.top is GameActivity && host.flutter.texts().any { it.contains("排队进入中") } }
            val screen = host.flutter.top as GameActivity
            assertTrue(host.flutter.click("btn_exit_queue"))
            // Devices are freed only after the exit click. A pumped second then shows the queue
            // was left, not entered: the screen finishes and the user has no running game.
            HmcpCloud.INSTANCE.devices = 4
            host.pump(1000)
            assertTrue(screen.isFinishing)
            assertEquals(emptyList<Any>(), HmcpCloud.INSTANCE.running("u-t-queue"))
        } finally {
            HmcpCloud.INSTANCE.devices = 4
        }
    }

    @Test
    fun theSettingsOpenLiveInteractionAndShareTheJoinCode() {
        val screen = playToScreen("t-share", "g-share", mapOf("liveUrl" to "rtmp://live.local/g-share"))
        val view = GameManager.gameView!!
        assertTrue(host.flutter.click("btn_setting"))
        assertTrue(host.flutter.click("btn_interaction"))
        host.pumpUntil { host.invokedArgs("openInteraction").isNotEmpty() }
        // A single openInteraction call goes to Dart, carrying this game's cloud id and open set
        // to true.
        assertEquals(listOf(mapOf("cloudId" to view.cloudId, "open" to true)), host.invokedArgs("openInteraction"))
        assertTrue(screen.live)

        assertTrue(host.flutter.click("tv_share"))
        assertTrue(host.flutter.click("btn_copy"))
        val copied = com.blankj.utilcode.util.ClipboardUtils.getText().toString()
        // The copied text must contain both the cloud id and the pin code; the text itself is the
        // failure message.
        assertTrue(copied, copied.contains(view.cloudId) && copied.contains(view.pinCode))
        assertTrue(host.flutter.texts().contains("复制成功"))
        // the share dialog closed: the settings are back
        assertTrue(host.flutter.texts().contains("可玩时长"))
    }

    @Test
    fun playTimeRunningOutOffersTimeAndAnyOtherErrorEndsTheGame() {
        host.backend.addUser("t-time", "u-t-time", 3_600_000)
        host.init("t-time")
        // A play time of 1000 makes the time run out almost at once. The running-out is reported
        // to Dart through errorInfo with code 42.
        host.play("t-time", mapOf("gameId" to "g-time", "playTime" to 1000))
        host.pumpUntil { host.invokedArgs("errorInfo").isNotEmpty() }
        var screen = host.flutter.top as GameActivity
        assertEquals("42", (host.invokedArgs("errorInfo").single() as Map<*, *>)["errorCode"])
        host.pumpUntil { screen.supportFragmentManager.fragments.any { it is TimeNotEnoughDialog } }
        // recreated, the pay type dialog has lost its caller: it closes rather than confirming into nothing
        assertTrue(host.flutter.click("btn_renew_now"))
        host.pumpUntil { screen.supportFragmentManager.findFragmentByTag(PayTypeSelectDialog.TAG) != null }
        // recreate rebuilds the activity, so the screen reference is replaced before checking the
        // dialog.
        screen = host.flutter.recreate() as GameActivity
        assertNull(screen.supportFragmentManager.findFragmentByTag(PayTypeSelectDialog.TAG))

        // Any other error code, posted as a GameErrorEvent, shows the end-of-game texts with the
        // code and message.
        EventBus.getDefault().post(GameErrorEvent("100301", "no running game"))
        host.pump(100)
        assertTrue(host.flutter.texts().containsAll(listOf("游戏已结束", "错误码：100301", "no running game")))
        assertTrue(host.flutter.click("退出游戏"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theEditorAddsCombinedContainerAndRouletteKeysToTheSavedLayout() {
        playToScreen("t-keys", "g-keys")
        for (step in listOf("btn_setting", "btn_more_keyboard", "btn_edit")) check(host.flutter.click(step)) { step }
        for (add in listOf("btn_add_combine_key", "btn_add_container_key", "btn_add_roulette_key")) {
            check(host.flutter.click(add)) { add }
            // Each added key gets 400 ms before its own save. The extra save after the loop
            // commits the layout to the back end.
            host.pump(400)
            check(host.flutter.click("btn_save_edit")) { "save after $add" }
        }
        check(host.flutter.click("btn_save_edit"))
        host.pumpUntil { host.backend.layouts().any { it.get("userId")?.asString == "u-t-keys" } }
        val saved = host.backend.layouts().single { it.get("userId")?.asString == "u-t-keys" }
        val types = saved.getAsJsonArray("keyboard").map { it.asJsonObject.get("type").asString }
        // takeLast(3) skips the bundled keys and checks the three added types in click order.
        assertEquals(listOf("xbox-combination", "kb-container", "xbox-roulette"), types.takeLast(3))
    }

    /** Plays an atkit game (the SDK initialised through the privilio plugin) to its first frame. */
    private fun playAtkit(token: String): AtGameActivity {
        // The plugin's initialized flag is reset only when AtKit holds no callback, so initSdk
        // initialises the SDK again.
        if (AtKit.getCallback() == null) ReflectionHelpers.setStaticField(PrivilioCloudPlugin::class.java, "initialized", false)
        host.flutter.call("com.sydalix.privilio_cloud/channel", "initSdk", mapOf("channelName" to "szlk", "accessKeyId" to "ak-at"))
        host.backend.addUser(token, "u-$token", 3_600_000).setBasicConfig("customFileDomain", "https://img.example")
        host.init(token)
        // isPriviLio sends this play to AtGameActivity, which the return cast relies on.
        host.play(token, mapOf("gameId" to "g-at", "isPriviLio" to true))
        host.pumpUntil { host.invokedArgs("firstFrameArrival").isNotEmpty() }
        return host.flutter.top as AtGameActivity
    }

    @Test
    fun anAtkitGamePlaysOnTheAtkitScreen() {
        val screen = playAtkit("t-at")
        assertSame(PriviLioSDK.priviLioVideoView, screen.dataBinding.layoutGame.getChildAt(0))
        // The atkit view is PriviLioSDK.priviLioVideoView, and GameManager.gameView stays null.
        assertEquals(null, GameManager.gameView)
        host.pumpUntil { GameManager.customImgBaseUrl == "https://img.example/" }
        // Finishing and pumping let the screen close before the next test.
        screen.finish()
        host.pump(200)
    }

    @Test
    fun anAtkitGameWithoutInputEndsWithTheNoOperatePromptAndCanBePlayedAgain() {
        // With 1500 ms allowed without input, the no-operate prompt appears quickly. finally
        // restores 300_000.
        AtKitCloud.noInputMillis = 1500
        try {
            val screen = playAtkit("t-idle")
            host.pumpUntil { host.flutter.texts().any { it.startsWith("长时间未操作") } }
            assertTrue(host.flutter.click("重新开始"))
            // Restarting plays again, giving a second firstFrameArrival while the first screen
            // finishes. The new top screen is then finished too.
            host.pumpUntil { host.invokedArgs("firstFrameArrival").size == 2 }
            assertTrue(screen.isFinishing)
            (host.flutter.top as AtGameActivity).finish()
            host.pump(200)
        } finally {
            AtKitCloud.noInputMillis = 300_000
        }
    }
}
