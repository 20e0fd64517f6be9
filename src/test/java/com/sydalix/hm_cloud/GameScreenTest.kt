package com.sydalix.hm_cloud

import android.os.SystemClock
import android.view.MotionEvent
import com.media.atkit.AtKit
import com.sydalix.privilio_cloud.PrivilioCloudPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import standin.HmcpCloud

@RunWith(RobolectricTestRunner::class)
class GameScreenTest {
    private val host = HmCloudHost()

    /** Plays [gameId] and pumps until the game screen streams with its gamepad (the bundled default). */
    private fun playToScreen(token: String, gameId: String): GameActivity {
        host.backend.addUser(token, "u-$token", 3_600_000).setBasicConfig("customFileDomain", "https://img.example")
        host.init(token)
        host.play(token, mapOf("gameId" to gameId))
        host.pumpUntil {
            val top = host.flutter.top as? GameActivity
            top?.dataBinding?.gameController?.controllerInfo != null && GameManager.gameView?.isStreaming == true
        }
        // the play's fetch of the image domain is let finish (the loader keeps it for the process)
        host.pumpUntil { GameManager.customImgBaseUrl == "https://img.example/" }
        return host.flutter.top as GameActivity
    }

    @Test
    fun theGameScreenShowsTheStreamAndItsGamepadSendsAPressToTheCloud() {
        val screen = playToScreen("t-screen", "g-screen")
        assertSame(GameManager.gameView, screen.dataBinding.layoutGame.getChildAt(0))
        val a = screen.dataBinding.gameController.controllerInfo!!.keyboard.single { it.text == "A" }
        val key = screen.dataBinding.gameController.findKeyView(a)!!
        val t = SystemClock.uptimeMillis()
        key.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        key.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val input = HmcpCloud.INSTANCE.session(GameManager.gameView!!.cloudId)!!.input
        assertEquals(listOf("HMInputOpData[{HMOneInputOPData_InputOP_OpXinputButtons,null,4096}]",
            "HMInputOpData[{HMOneInputOPData_InputOP_OpXinputButtons,null,0}]"), input)
    }

    @Test
    fun aGamepadEditedInGameIsSavedAsALayoutOfTheUser() {
        playToScreen("t-edit", "g-edit")
        for (step in listOf("btn_setting", "btn_more_keyboard", "btn_edit", "btn_add_key", "btn_key_edit_lb", "btn_save_edit")) {
            check(host.flutter.click(step)) { "no $step in ${host.flutter.texts()}" }
        }
        host.pumpUntil { host.backend.layouts().any { it.get("userId")?.asString == "u-t-edit" } }
        val saved = host.backend.layouts().single { it.get("userId")?.asString == "u-t-edit" }
        assertEquals("g-edit", saved.get("gameId").asString)
        val texts = saved.getAsJsonArray("keyboard").map { it.asJsonObject.get("text")?.asString }
        assertEquals(GameManager.gamepadList[0].keyboard.map { it.text } + "LB", texts)
    }

    @Test
    fun anAtkitGamePlaysOnTheAtkitScreen() {
        if (AtKit.getCallback() == null) ReflectionHelpers.setStaticField(PrivilioCloudPlugin::class.java, "initialized", false)
        host.flutter.call("com.sydalix.privilio_cloud/channel", "initSdk", mapOf("channelName" to "szlk", "accessKeyId" to "ak-at"))
        host.backend.addUser("t-at", "u-t-at", 3_600_000).setBasicConfig("customFileDomain", "https://img.example")
        host.init("t-at")
        host.play("t-at", mapOf("gameId" to "g-at", "isPriviLio" to true))
        host.pumpUntil { host.invokedArgs("firstFrameArrival").isNotEmpty() }
        val screen = host.flutter.top as AtGameActivity
        assertSame(PriviLioSDK.priviLioVideoView, screen.dataBinding.layoutGame.getChildAt(0))
        assertEquals(null, GameManager.gameView)
        host.pumpUntil { GameManager.customImgBaseUrl == "https://img.example/" }
        screen.finish()
        host.pump(200)
    }
}
