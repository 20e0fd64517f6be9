package com.braberio.watermelon.control

import android.app.Activity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.braberio.watermelon.control.ui.activity.KeyboardEditActivity
import com.braberio.watermelon.control.ui.activity.KeyboardSelectActivity
import com.braberio.watermelon.control.ui.fragment.SaveKeyboardConfigFragment
import host.FlutterHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The control module's keyboard screens, opened by their ARouter routes, and the save-layout dialog. */
@RunWith(RobolectricTestRunner::class)
class KeyboardScreensTest {

    @Test
    fun keyboardScreensOpenByRouteAndTheEditorSavesLayoutsToFiles() {
        val host = FlutterHost.start()
        // These screens are opened from within the game screen, which initialises Toaster.
        com.hjq.toast.Toaster.init(host.app)
        // The select screen, for a result: leaving it without a pick answers "cancelled".
        ARouter.getInstance().build("/control/keyboard_select")
            .withBoolean(KeyboardSelectActivity.EXTRA_SELECT_ONLY, true).navigation(host.main, 7)
        host.pump(200)
        assertTrue(host.activities.toString(), host.top is KeyboardSelectActivity)
        assertTrue(host.click("toolbar_back"))
        host.pump(100)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(host.main).getResultCode())

        // The editor gets its layout and name through the route's extras (autowired).
        ARouter.getInstance().build("/control/keyboard_edit")
            .withString("keyboard", "{}").withString("keyboard_name", "Race").navigation(host.main)
        host.pump(200)
        val editor = host.top as KeyboardEditActivity
        assertEquals("Race", editor.keyboardName)
        assertTrue(host.click("\u4fdd\u5b58"))
        host.pump(200)
        assertTrue(editor.supportFragmentManager.fragments.any { it is SaveKeyboardConfigFragment })
        val name = editor.findViewById<EditText>(R.id.edit_keyboard_name)
        assertEquals("Race", name.text.toString())
        val dir = File(com.blankj.utilcode.util.PathUtils.getInternalAppFilesPath(), "customKeyboard")
        // An empty name is refused with its message.
        name.setText("")
        assertTrue(host.click("tv_define"))
        assertEquals(editor.getString(R.string.input_config_name), ShadowToast.getTextOfLatestToast())
        assertFalse(File(dir, "Race").exists())
        // A name saves the layout to a file and closes the dialog.
        name.setText("Race")
        assertTrue(host.click("tv_define"))
        host.pump(200)
        assertTrue(File(dir, "Race").readText().isNotEmpty())
        assertFalse(editor.supportFragmentManager.fragments.any { it is SaveKeyboardConfigFragment && it.isVisible })
        // Saved files are listed; a long press deletes one.
        assertTrue(host.click("\u4fdd\u5b58"))
        host.pump(200)
        val list = editor.findViewById<RecyclerView>(R.id.recycler_view_keyboard)
        assertEquals(listOf("Race"), (0 until list.childCount).map { (list.getChildAt(it).findViewById<android.widget.TextView>(R.id.tv_keyboard_name)).text.toString() })
        list.getChildAt(0).performLongClick()
        host.pump(100)
        assertFalse(File(dir, "Race").exists())
        assertEquals(0, list.adapter!!.itemCount)
    }
}
