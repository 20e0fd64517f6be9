/*
 * Under Robolectric, starts the Flutter host and opens the keyboard-select screen through ARouter,
 * then uses that screen as the parent for four dialogs in turn. Every dialog callback appends a
 * tag to one shared list, so each button click is checked against the newest tag. Shown texts are
 * checked before and after the clicks, and pumping the host between steps lets posted UI work run.
 */
package com.braberio.watermelon.control

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.braberio.watermelon.control.ui.dialog.PrivilioCommonDialogs
import com.braberio.watermelon.control.ui.dialog.ReconnectTipsHorizontalDialog
import com.braberio.watermelon.control.ui.dialog.TooLongNotControlLandscapeDialog
import com.braberio.watermelon.control.ui.fragment.OffMachineSettlementFragment
import host.FlutterHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The control module's dialogs that no line opens, shown from their own entries over a control screen. */
@RunWith(RobolectricTestRunner::class)
class ControlDialogsTest {

    @Test
    fun dialogsShowTheirContentAndTheirButtonsAct() {
        val host = FlutterHost.start()
        com.hjq.toast.Toaster.init(host.app)
        ARouter.getInstance().build("/control/keyboard_select").navigation(host.main)
        host.pump(200)
        // The dialogs need a FragmentActivity; the cast fails the test if the route opened
        // anything else.
        val screen = host.top as FragmentActivity
        val calls = mutableListOf<String>()

        // Log-off settlement: confirm closes it and tells its listener.
        val settlement = OffMachineSettlementFragment.newInstance()
        settlement.setDialogListener(object : OffMachineSettlementFragment.DialogListener {
            override fun onConfirm() { calls += "settle" }
        })
        settlement.show(screen.supportFragmentManager, OffMachineSettlementFragment.TAG)
        host.pump(100)
        assertTrue(host.texts().toString(), host.texts().contains(screen.getString(R.string.settings_settlement_title)))
        assertTrue(host.click("confirm"))
        // A list holding exactly one entry proves that confirm reached the listener once.
        assertEquals(listOf("settle"), calls)
        assertFalse(settlement.isAdded)

        // Join-VIP confirm: cancel goes to its cancel action.
        PrivilioCommonDialogs.showJoinVipConfirm(screen, onCancel = { calls += "vip-cancel" }, onJoin = { calls += "vip-join" })
        host.pump(100)
        assertTrue(host.texts().contains(screen.getString(R.string.title_join_vip)))
        assertTrue(host.click("btn_left"))
        // From here on only calls.last() is checked, because earlier entries stay in the shared
        // list.
        assertEquals("vip-cancel", calls.last())

        // Reconnect tip with the restart option: shows the tip, reconnect tells the listener.
        ReconnectTipsHorizontalDialog.showWithRestartOption(screen, "Network unstable", true,
            object : ReconnectTipsHorizontalDialog.DialogListener {
                override fun cancel() { calls += "cancel" }
                override fun onReconnect() { calls += "reconnect" }
                override fun onRestart() { calls += "restart" }
            })
        host.pump(100)
        assertTrue(host.texts().contains("Network unstable"))
        // Passing true for the restart option is what makes the restart button visible.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btn_restart_game).visibility)
        assertTrue(host.click("btn_reconnect"))
        host.pump(100)
        assertEquals("reconnect", calls.last())
        // The tip text being gone shows that the reconnect click also closed the dialog.
        assertFalse(host.texts().contains("Network unstable"))

        // Idle warning: counts down each second; the button keeps playing.
        TooLongNotControlLandscapeDialog.show(screen, { calls += "timeout" }, { calls += "still-here" })
        // Polls for up to 3000 ms for any shown text containing "59", which shows the countdown is
        // running.
        assertTrue(host.until(3000) { host.texts().any { it.contains("59") } })
        assertTrue(host.click("btn_sure"))
        host.pump(100)
        // The button ends on the second callback rather than the timeout one.
        assertEquals("still-here", calls.last())
    }
}
