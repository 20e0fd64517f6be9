/*
 * Shows an ARouter-routed, Hilt-injected screen that places a GameController view and a vertical
 * column of four buttons into the binding's renderViewParent. initData(bundle) sets things up in a
 * fixed order: ARouter injection fills keyboard and keyboardName from the intent, the button
 * column is added, the controller is inserted at index 0 ahead of it, and then the empty
 * initData() runs. The buttons call companion handlers that toggle editing or virtualKeysVisible,
 * open SaveKeyboardConfigDialog with keyboardName, or finish the activity. Editing can only be
 * switched while virtual keys are visible. getResources picks a density design size from the
 * screen orientation.
 */
package com.braberio.watermelon.control.ui.activity

import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privilio.keyboard.sa.GameController
import com.blankj.utilcode.util.ScreenUtils
import com.braberio.watermelon.control.databinding.ActivityKeyboardEditBinding
import com.braberio.watermelon.control.ui.dialog.SaveKeyboardConfigDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField
import me.jessyan.autosize.AutoSizeCompat

@AndroidEntryPoint
@Route(path = "/control/keyboard_edit")
class KeyboardEditActivity :
    BaseHiltActivity<ActivityKeyboardEditBinding>(),
    FrameHandlerCallback {


    //当前正在运行
    private var running: Boolean = false
    //虚拟按键是否开启
    private var virtualKeysVisible: Boolean = false
    //是正在编辑
    private var editing: Boolean = false
    /**
     * Inflated on first access; getViewBinding hands back this same instance every time.
     */
    private val bindingLazy = lazy { ActivityKeyboardEditBinding.inflate(layoutInflater) }

    private lateinit var relativeLayout: RelativeLayout


    /**
     * Set by the generated Autowired injector from the "keyboard" extra and left empty when that
     * extra is absent.
     */
    @JvmField
    @Autowired(name = "keyboard")
    var keyboard: String = ""

    /**
     * Set from the "keyboard_name" extra and passed to the save dialog as its name.
     */
    @JvmField
    @Autowired(name = "keyboard_name")
    var keyboardName: String = ""


    private var keyboardConfig: String = ""
    private lateinit var buttonList: LinearLayout

    /**
     * 重写getResource()方法，在主线程上按屏幕状态选择设计尺寸进行密度适配。
     */
    override fun getResources(): Resources {
        // Density is only converted on the main thread; on other threads the resources are
        // returned without this step.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (ScreenUtils.isLandscape()) {
                // Both branches convert based on width (true); only the design size differs, 667
                // or 360, chosen by ScreenUtils.isLandscape().
                AutoSizeCompat.autoConvertDensity(
                    super.getResources(),
                    667f,
                    true
                )
            } else {
                AutoSizeCompat.autoConvertDensity(
                    super.getResources(),
                    360f,
                    true
                )
            }
        }
        return super.getResources()
    }

    /**
     * @description: 添加游戏控制器,手柄等
     */
    fun addGameController() {
        val gameController = GameController(this).apply {
            // The controller fills renderViewParent.
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        }
        // Index 0 puts the controller before the button list, which initButtons added earlier.
        viewBinding.renderViewParent.addView(gameController, 0)
    }

    /**
     * @description: 初始化按钮
     */
    fun initButtons() {
        // This one params object is shared by the list and all four buttons.
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        buttonList = LinearLayout(this).apply {
            this.layoutParams = layoutParams
            orientation = LinearLayout.VERTICAL
        }
        val buttonEditKeys = Button(this).apply {
            text = "编辑虚拟按键"
            setBackgroundColor(100)
            this.layoutParams = layoutParams
            // The handlers live in the companion object, so the activity is passed to them
            // explicitly.
            setOnClickListener { onEditButtonClick(this@KeyboardEditActivity, it) }
        }
        val buttonVirtualKeys = Button(this).apply {
            text = "虚拟按键"
            setBackgroundColor(100)
            this.layoutParams = layoutParams
            setOnClickListener { onVirtualKeyButtonClick(this@KeyboardEditActivity, it) }
        }
        val buttonSave = Button(this).apply {
            text = "保存"
            setBackgroundColor(100)
            this.layoutParams = layoutParams
            setOnClickListener { onSaveButtonClick(this@KeyboardEditActivity, it) }
        }
        val buttonExit = Button(this).apply {
            text = "退出页面"
            setBackgroundColor(100)
            this.layoutParams = layoutParams
            setOnClickListener { onExitButtonClick(this@KeyboardEditActivity, it) }

        }
        // The order of these calls sets the top-to-bottom order of the buttons in the vertical
        // list.
        buttonList.addView(buttonEditKeys)
        buttonList.addView(buttonVirtualKeys)
        buttonList.addView(buttonSave)
        buttonList.addView(buttonExit)

        // The button column is appended after any children renderViewParent already holds.
        viewBinding.renderViewParent.addView(buttonList)
    }

    override fun initData(bundle: Bundle?) {
        // Injection runs first so that keyboard and keyboardName hold the intent values before any
        // click handler reads them.
        ARouter.getInstance().inject(this)
        // 初始化按钮
        initButtons()
        // 初始化游戏控制器
        addGameController()
        initData()
    }

    fun initData() {

    }


    /**
     * @description: 设置 是否显示虚拟按键的视图
     */
    fun setVirtualKeysVisible(visible: Boolean) {
        // Only the flag changes, and hiding virtual keys does not reset editing.
        virtualKeysVisible = visible
    }

    //设置是否启用编辑模式。如果已停用虚拟键，则无法进入编辑模式。
    fun setEditing(editMode: Boolean) {
        // While virtual keys are hidden, setEditing(true) is ignored and editing keeps its
        // previous value.
        if (!virtualKeysVisible)
            return
        editing = editMode
    }
    fun setRunning(isRunning: Boolean) {
        running = isRunning
    }

    override fun getViewBinding(): ActivityKeyboardEditBinding {
        // Reading the lazy's value inflates the layout on the first call only.
        return bindingLazy.value
    }


    override fun isSuccess(): Boolean {
        return false
    }

    override fun onFirstFrameRendered() {

    }

    override fun onTimedDeviceEvent(fps: String, rtt: String, mbps: Long) {
    }


    fun formatName(name: String): String {
        return ""
    }



    companion object{

        /**
         * @description: 编辑按钮点击
         */
        private fun onEditButtonClick(activity: KeyboardEditActivity , v : View){
            // The toggle goes through setEditing, so pressing this button has no effect until
            // virtual keys are visible.
            activity.setEditing(!activity.editing)
        }

        /**
         * @description: 虚拟键盘所点击
         */
        private fun onVirtualKeyButtonClick(activity: KeyboardEditActivity , v : View){
            // Each click flips the flag: false becomes true and true becomes false.
            activity.setVirtualKeysVisible(!activity.virtualKeysVisible)
        }

        /**
         * @description: 点击保存按钮
         */
        private fun onSaveButtonClick(activity: KeyboardEditActivity , v : View){
            // keyboardName is empty here unless the "keyboard_name" extra was supplied when the
            // screen was opened.
            SaveKeyboardConfigDialog.show(activity , activity.keyboardName , "测试占用，请勿使用！！")
        }

        /**
         * @description: 点击退出按钮
         */
        private fun onExitButtonClick(activity: KeyboardEditActivity , v : View){
            activity.finish()
        }
    }
}
