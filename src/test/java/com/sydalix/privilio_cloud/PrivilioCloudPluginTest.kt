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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AtKitCloud

@RunWith(RobolectricTestRunner::class)
class PrivilioCloudPluginTest {
    private val channel = "com.sydalix.privilio_cloud/channel"

    @After
    fun restoreQueueSpeed() {
        AtKitCloud.tickMillis = 100
    }

    @Test
    fun signedStartPlaysTheGameOnTheGameScreen() {
        AtKitCloud.tickMillis = 700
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
