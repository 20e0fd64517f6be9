/*
 * Checks that layouts stored on the app back end reach GameManager. Adding, selecting, renaming
 * and deleting a keyboard layout must change both GameManager.keyboardList and the back end's
 * stored layouts. The test plays a game to its first frame and waits for the game screen's own
 * layout load. It then registers an EventBus subscriber for the ControllerConfigEvent posted when
 * a gamepad layout is applied. Every step pumps the host until the expected state appears, and
 * fails after 10 s.
 */
package com.sydalix.hm_cloud

import com.google.gson.JsonArray
import com.sydalix.hm_cloud.callback.KeyboardListCallback
import com.sydalix.hm_cloud.model.ControllerConfigEvent
import com.sydalix.hm_cloud.model.ControllerInfo
import com.sydalix.hm_cloud.model.KeyInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ControllerLayoutsTest {

    @Test
    fun layoutsLoadIntoGameManagerAndChangeThroughTheObservers() {
        val host = HmCloudHost()
        val backend = host.backend
        backend.addUser("t-kb", "u-t-kb", 3_600_000)
        backend.addLayout("u-t-kb", "g1", 1, "手柄A", 0, JsonArray())
        // Only this layout is added with 1 as its fifth argument, and it is the one applied below.
        backend.addLayout("u-t-kb", "g1", 1, "手柄B", 1, JsonArray())
        host.init("t-kb")
        host.play("t-kb")
        host.pumpUntil { host.invokedArgs("firstFrameArrival").isNotEmpty() }
        // the game screen's own load of its layouts ends first
        host.pumpUntil { (host.flutter.top as? GameActivity)?.dataBinding?.gameController?.controllerInfo != null }

        val applied = mutableListOf<ControllerInfo>()
        val subscriber = object {
            @Subscribe
            fun on(e: ControllerConfigEvent) {
                applied += e.controllerInfo
            }
        }
        EventBus.getDefault().register(subscriber)
        // Set so that the following initGamepadData runs as a first load again.
        GameManager.isFirstGetControllerInfo = true
        // the default request names no type the back end accepts: the bundled gamepad stands in
        GameManager.initGamepadData()
        host.pumpUntil { applied.isNotEmpty() }
        // The bundled gamepad is listed first, then the user's layouts in the order they were
        // added. single() also asserts that exactly one event was posted.
        assertEquals(listOf("默认手柄", "手柄A", "手柄B"), GameManager.gamepadList.map { it.name })
        assertEquals("手柄B", applied.single().name)
        GameManager.initKeyboardData()
        // The wait is on keyboardFail, the last event of the keyboard load, so the whole sequence
        // can be compared after it.
        host.pumpUntil { host.invokedArgs("processEvent").contains("keyboardFail") }
        // Unregistered before the keyboard steps, so later events cannot add to applied.
        EventBus.getDefault().unregister(subscriber)
        assertEquals(listOf("加载按键成功", "getKeyboard", "keyboardFail"), host.invokedArgs("processEvent"))

        var listed: List<ControllerInfo>? = null
        GameManager.getUserKeyboardData(object : KeyboardListCallback {
            override fun onGamepadList(list: MutableList<ControllerInfo>) {}
            override fun onKeyboardList(list: MutableList<ControllerInfo>) {
                listed = list
            }
        })
        host.pumpUntil { listed != null }
        assertEquals(2, GameManager.keyboardList.size)

        val mine = ControllerInfo(type = 2, gameId = "g1", userId = "u-t-kb", name = "键盘C",
            keyboard = listOf(KeyInfo(text = "W", type = "kb-round", inputOp = 87)))
        GameManager.addKeyboardConfig(mine)
        // The id assigned on saving is written into mine, and the list grows from 2 to 3.
        host.pumpUntil { mine.id != null && GameManager.keyboardList.size == 3 }
        val stored = backend.layouts().single { it["id"].asString == mine.id }
        // The inputOp of 87 given on the key survives into the stored JSON.
        assertEquals(87, stored["keyboard"].asJsonArray[0].asJsonObject["inputOp"].asInt)

        GameManager.useKeyboardConfig(mine)
        host.pumpUntil { backend.layouts().single { it["id"].asString == mine.id }["use"].asInt == 1 }
        // The back end is waited on first; the extra 200 ms lets keyboardList refresh before
        // checking that only this layout has use 1.
        host.pump(200)
        assertEquals(listOf(mine.id), GameManager.keyboardList.filter { it.use == 1 }.map { it.id })

        // copy keeps the id, so the update and the delete address the same stored layout.
        val renamed = mine.copy(name = "键盘D")
        GameManager.updateKeyboardConfig(renamed)
        host.pumpUntil { GameManager.keyboardList.any { it.name == "键盘D" } }
        assertEquals("键盘D", backend.layouts().single { it["id"].asString == mine.id }["name"].asString)

        GameManager.deleteKeyboardConfig(renamed)
        host.pumpUntil { GameManager.keyboardList.none { it.id == mine.id } }
        assertFalse(backend.layouts().any { it["id"].asString == mine.id })
    }
}
