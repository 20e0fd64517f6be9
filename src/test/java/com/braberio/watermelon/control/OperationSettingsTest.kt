package com.braberio.watermelon.control

import android.view.View
import com.braberio.watermelon.control.ui.fragment.OperationSettingsFragment
import com.braberio.watermelon.control.utils.PriviLioScalingHelper
import com.braberio.watermelon.core.base.utils.PriviLioSdk
import com.braberio.watermelon.core.common.manage.KeyTransparencyManage
import com.braberio.watermelon.core.common.manage.MouseSensitivityManage
import com.braberio.watermelon.core.common.manage.ScreenSettingManage
import com.media.atkit.AbsIjkVideoView
import com.media.atkit.beans.VirtualOperateType
import com.media.atkit.enums.TouchMode
import com.tencent.mmkv.MMKV
import com.zenbetro.jiuyiyunyou.MainActivity
import host.FlutterHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import standin.AtKitCloud

/** The game screen's operation settings panel: its tiles, its pages, and the control-mode and screen pages. */
@RunWith(RobolectricTestRunner::class)
class OperationSettingsTest {
    private val channel = "com.sydalix.privilio_cloud/channel"
    /** One keyboard key "W": the game's own keyboard layout. */
    private val keyboard = "{\"controlSets\":{\"default\":[{\"type\":\"button\",\"label\":\"W\"," +
        "\"position\":{\"anchor\":\"top-left\",\"left\":\"10vw\",\"top\":\"50vh\"},\"size\":{\"width\":\"8vw\",\"aspectRatio\":\"1/1\"}," +
        "\"mapping\":{\"type\":\"keyboard\",\"target\":{\"code\":\"KeyW\"}}}]}}"

    private var host: FlutterHost? = null

    @Before
    fun clearSettings() {
        // The cloud stand-in's queue as it starts (other tests change it).
        AtKitCloud.queueLength = 2
        AtKitCloud.tickMillis = 100
        val kv = MMKV.defaultMMKV()
        listOf("HIDE_KB", "VIBRATE_SWITCH", PriviLioScalingHelper.SCALING_FILL_KEY, "SETTING_KEY_KIND").forEach { kv.removeValueForKey(it) }
    }

    @After
    fun releaseGame() {
        host?.call(channel, "releaseGame")
        host?.pump(200)
    }

    /** Plays a game to its first frame and opens the settings panel from the float ball. */
    private fun openPanel(): Pair<FlutterHost, PriviLioActivity> {
        val host = FlutterHost.start()
        this.host = host
        host.call(channel, "initSdk", mapOf("channelName" to "szlk", "accessKeyId" to "ak-test"))
        // initSdk initialises the SDK once per process; the atkit tests free it after themselves.
        if (AtKitCloud.config().length() == 0) com.media.atkit.PriviLioManager.getInstance().init(host.app, "szlk", "ak-test")
        val reply = host.call(channel, "startGameWithSign", mapOf(
            "gameID" to "g-7", "businessGameId" to "b-7", "name" to "Test Game", "remainingDurationSeconds" to 3000,
            "protoData" to "proto", "sign" to "signature", "signType" to "at", "timeStamp" to "1700000000",
            "clientType" to "2", "userInfo" to "{\"userID\":\"u-1\",\"userToken\":\"t-1\",\"flag\":1}",
            "userId" to "u-1", "userToken" to "t-1", "keyboard" to keyboard))
        host.call(channel, "openGamePage")
        assertTrue(reply.toString(), host.until(10000) { host.invoked.any { it.method == "firstFrameArrival" } && host.top is PriviLioActivity })
        host.pump(300)
        val game = host.top as PriviLioActivity
        assertTrue(host.click("layout_setting"))
        host.pump(200)
        assertTrue(game.supportFragmentManager.findFragmentByTag("OperationSettingsOverlay") is OperationSettingsFragment)
        return host to game
    }

    private fun container(game: PriviLioActivity) = game.findViewById<View>(R.id.operation_settings_container)

    private fun streamView() = PriviLioSdk.videoView!!.hmcpVideoViewInterface as AbsIjkVideoView

    @Test
    fun settingsPanelTilesActAndClosingHidesTheContainer() {
        val (host, game) = openPanel()
        val kv = MMKV.defaultMMKV()
        assertEquals(View.VISIBLE, container(game).visibility)
        assertTrue(host.click("btn_hide_keyboard"))
        assertTrue(kv.decodeBool("HIDE_KB", false))
        assertEquals(VirtualOperateType.NONE, streamView().mDefaultOperateType)
        assertTrue(host.click("btn_vibrate"))
        assertTrue(kv.decodeBool("VIBRATE_SWITCH", false))
        assertTrue(host.click("btn_scaling_fill"))
        assertTrue(PriviLioScalingHelper.isScalingFill())
        host.pump(100)
        assertEquals(game.getString(R.string.settings_scaling_fill_tip), ShadowToast.getTextOfLatestToast())
        // Repair asks first; confirming resumes the game process.
        assertTrue(host.click("btn_fix_game"))
        assertTrue(host.texts().toString(), host.texts().contains(game.getString(R.string.fix_game_confirm_title)))
        assertTrue(host.click("btn_right"))
        assertTrue(ShadowLog.getLogsForTag("PriviLioGameRepair").any { it.msg == "resumeGameProcess() ok" })
        // The pages switch from the menu.
        val pager = game.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.right_content)
        assertTrue(host.click(game.getString(R.string.settings_page_screen)))
        assertEquals(1, pager.currentItem)
        // A tap beside the panel closes it and the game screen hides the container.
        (game.supportFragmentManager.findFragmentByTag("OperationSettingsOverlay") as OperationSettingsFragment).requireView().performClick()
        host.pump(200)
        assertEquals(View.GONE, container(game).visibility)
        // The ball's buttons are back. Exit from a reopened panel: confirm stops the game and the screen closes.
        assertEquals(View.VISIBLE, game.findViewById<View>(R.id.right_area).visibility)
        assertTrue(host.click("layout_setting"))
        assertTrue(host.click("btn_exit_game"))
        assertTrue(host.click("btn_right"))
        assertTrue(host.until(3000) { host.top is MainActivity })
    }

    @Test
    fun controlModePageReachesTheStreamViewAndKeepsCustomSlots() {
        val (host, game) = openPanel()
        assertTrue(host.click("item_mode_gamepad"))
        host.pump(100)
        assertEquals(VirtualOperateType.VIRTUAL_STICK_XBOX, streamView().mDefaultOperateType)
        assertTrue(host.click("item_mode_keyboard"))
        host.pump(100)
        assertEquals(VirtualOperateType.VIRTUAL_KEYBOARD, streamView().mDefaultOperateType)
        // Mouse type, opacity and sensitivity are stored and reach the stream view.
        assertTrue(host.click("item_mouse_click"))
        assertEquals(1, com.braberio.watermelon.core.common.manage.MouseTypeManage.INSTANCE.getMouseType(-1))
        assertEquals(TouchMode.TOUCH_MODE_MOUSE, PriviLioSdk.videoView!!.touchMode)
        val opacity = KeyTransparencyManage.INSTANCE.transparency
        assertTrue(host.click("btn_reduce_key_opacity"))
        assertEquals(opacity - 5, KeyTransparencyManage.INSTANCE.transparency)
        val gear = MouseSensitivityManage.INSTANCE.sensitivityGear
        val before = streamView().mouseSensitivity
        assertTrue(host.click("btn_add_sensitivity"))
        assertEquals(gear + 1, MouseSensitivityManage.INSTANCE.sensitivityGear)
        assertNotEquals(before, streamView().mouseSensitivity)
        // Custom: the more-keys panel; an empty keyboard slot opens the layout editor, whose save lands in that slot.
        assertTrue(host.click("item_mode_custom"))
        assertTrue(host.click("layout_kb_empty_1"))
        assertTrue(host.until(2000) { host.top is com.privilio.keyboard.sa.edit.KeyboardEditActivity })
        assertTrue(host.click("at_btn_save"))
        assertTrue(host.until(2000) { host.top is PriviLioActivity })
        val kv = MMKV.defaultMMKV()
        assertTrue(kv.decodeString("g-7_CUSTOM_KB_SLOT_1", "")!!.isNotEmpty())
        assertEquals(View.VISIBLE, game.findViewById<View>(R.id.layout_kb_info_1).visibility)
        // Delete asks first: cancel keeps the slot, confirm empties it.
        assertTrue(host.click("btn_kb_delete_1"))
        assertTrue(host.click("btn_left"))
        assertTrue(kv.decodeString("g-7_CUSTOM_KB_SLOT_1", "")!!.isNotEmpty())
        assertTrue(host.click("btn_kb_delete_1"))
        assertTrue(host.click("btn_right"))
        assertEquals("", kv.decodeString("g-7_CUSTOM_KB_SLOT_1", ""))
        assertEquals(View.VISIBLE, game.findViewById<View>(R.id.layout_kb_empty_1).visibility)
    }

    @Test
    fun screenSettingsClarityReachesTheStreamView() {
        val (host, game) = openPanel()
        assertTrue(host.click(game.getString(R.string.settings_page_screen)))
        host.pump(200)
        assertTrue(host.texts().toString(), host.click("\u9ad8\u6e05"))
        assertEquals(2, AtKitCloud.streamDimensions())
        // The frame-rate list is set up too: a choice is stored.
        assertTrue(host.click("60"))
        assertEquals(60, ScreenSettingManage.getFps())
    }
}
