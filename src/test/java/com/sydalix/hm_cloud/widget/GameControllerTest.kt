/*
 * Drives a GameController view under Robolectric with synthetic touches and checks what its
 * listeners receive. Each test lays keys out with show, then sends a down and an up through touch
 * at a key's grid centre times two. Button codes collect in pressed and rocker directions in
 * directions. controllerStatus is a shared top-level setting, so the After hook puts it back to
 * Normal after every test.
 */
package com.sydalix.hm_cloud.widget

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.sydalix.hm_cloud.callback.OnKeyEventListener
import com.sydalix.hm_cloud.callback.OnRockerOperationListener
import com.sydalix.hm_cloud.constants.ControllerStatus
import com.sydalix.hm_cloud.constants.controllerStatus
import com.sydalix.hm_cloud.model.ControllerInfo
import com.sydalix.hm_cloud.model.Direction
import com.sydalix.hm_cloud.model.KeyInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GameControllerTest {
    /**
     * JUnit creates a new instance for each test, so pressed and directions start empty every
     * time; pressed holds (inputOp, isDown) pairs in arrival order.
     */
    private val pressed = mutableListOf<Pair<Int, Boolean>>()
    private val directions = mutableListOf<Direction?>()
    private val controller = GameController(RuntimeEnvironment.getApplication()).apply {
        keyEventListener = object : OnKeyEventListener {
            override fun onButtonPress(keyInfo: KeyInfo, value: Boolean) { pressed += keyInfo.inputOp to value }
        }
        rockerListener = object : OnRockerOperationListener {
            override fun onRockerDirection(keyInfo: KeyInfo, direction: Direction?) { directions += direction }
            // Only direction changes are recorded; moves are ignored, so the assertions see just
            // the discrete steps.
            override fun onRockerMove(keyInfo: KeyInfo, x: Float, y: Float) {}
        }
    }

    /** Lays the controller out at twice the 667x375 grid, so every grid unit is 2 px. */
    private fun show(vararg keys: KeyInfo) {
        controller.setControllerInfo(ControllerInfo(type = 1, keyboard = keys.toList()))
        controller.measure(View.MeasureSpec.makeMeasureSpec(1334, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(750, View.MeasureSpec.EXACTLY))
        controller.layout(0, 0, 1334, 750)
    }

    private fun touch(action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // Down time and event time are the same and meta state is 0, so each call is a
        // single-pointer event at (x, y) in view pixels.
        controller.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    @Test
    fun touchingAKeyWhereItsLayoutPlacesItSendsItsCodeDownThenUp() {
        show(KeyInfo(left = 560, top = 200, width = 48, height = 48, text = "A", type = "xbox-round-medium", inputOp = 4096),
            KeyInfo(left = 10, top = 10, width = 48, height = 48, text = "B", type = "xbox-round-medium", inputOp = 8192))
        // Key A spans 560..608 by 200..248 grid units, so its centre (584, 224) becomes (1168,
        // 448) px; key B is far away and must not answer.
        touch(MotionEvent.ACTION_DOWN, 584f * 2, 224f * 2)
        touch(MotionEvent.ACTION_UP, 584f * 2, 224f * 2)
        assertEquals(listOf(4096 to true, 4096 to false), pressed)
    }

    @Test
    fun theCrossPadReportsTheDirectionPressedAndCenterOnRelease() {
        show(KeyInfo(left = 100, top = 100, width = 128, height = 128, type = "xbox-cross"))
        // centre (164, 164) in grid units; press its upper-left part, then let go
        touch(MotionEvent.ACTION_DOWN, 130f * 2, 130f * 2)
        touch(MotionEvent.ACTION_UP, 130f * 2, 130f * 2)
        // 130 - 164 = -34 on both axes puts the touch up and to the left of centre, which gives
        // UP_LEFT; the release then gives CENTER.
        assertEquals(listOf(Direction.DIRECTION_UP_LEFT, Direction.DIRECTION_CENTER), directions)
    }

    /**
     * Leaving the status at Edit would change how touches in later tests are handled.
     */
    @After
    fun normal() { controllerStatus = ControllerStatus.Normal }

    @Test
    fun whileEditingATapOnAKeySendsNothingAndPicksTheKey() {
        val combo = KeyInfo(left = 560, top = 200, width = 64, height = 64, text = "C", type = "kb-combination", inputOp = 65)
        show(combo)
        val picked = mutableListOf<KeyInfo>()
        controller.onKeyEditClick = { picked += it }
        // Edit is set after show and after the click hook, and it stays on for both touches; the
        // centre (592, 232) is 560 + 64 / 2 and 200 + 64 / 2.
        controllerStatus = ControllerStatus.Edit
        touch(MotionEvent.ACTION_DOWN, 592f * 2, 232f * 2)
        touch(MotionEvent.ACTION_UP, 592f * 2, 232f * 2)
        assertEquals(listOf(combo), picked)
        assertEquals(emptyList<Pair<Int, Boolean>>(), pressed)
    }
}
