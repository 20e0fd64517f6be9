package com.sydalix.hm_cloud

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.sydalix.hm_cloud.callback.AddKeyListenerImp
import com.sydalix.hm_cloud.callback.AnimatorListenerImp
import com.sydalix.hm_cloud.callback.DialogDismissListener
import com.sydalix.hm_cloud.constants.ControllerStatus
import com.sydalix.hm_cloud.constants.controllerStatus
import com.sydalix.hm_cloud.databinding.ActivityGameBinding
import com.sydalix.hm_cloud.databinding.DialogEditControllerNameBinding
import com.sydalix.hm_cloud.databinding.DialogGameErrorBinding
import com.sydalix.hm_cloud.databinding.DialogNoOperateOfflineBinding
import com.sydalix.hm_cloud.databinding.DialogShareBinding
import com.sydalix.hm_cloud.databinding.PopupEditMoreBinding
import com.sydalix.hm_cloud.databinding.ViewControllerEditBinding
import com.sydalix.hm_cloud.databinding.ViewEditCombineKeyBinding
import com.sydalix.hm_cloud.databinding.ViewEditContainerKeyBinding
import com.sydalix.hm_cloud.databinding.ViewEditRouletteKeyBinding
import com.sydalix.hm_cloud.databinding.ViewGameSettingsBinding
import com.sydalix.hm_cloud.databinding.ViewKeyEditBinding
import com.sydalix.hm_cloud.dialog.AppCommonDialog
import com.sydalix.hm_cloud.dialog.GameToastDialog
import com.sydalix.hm_cloud.dialog.NativeRechargeDialog
import com.sydalix.hm_cloud.dialog.TimeNotEnoughDialog
import com.sydalix.hm_cloud.model.ControllerConfigEvent
import com.sydalix.hm_cloud.model.ControllerInfo
import com.sydalix.hm_cloud.model.GameErrorEvent
import com.sydalix.hm_cloud.model.KeyInfo
import com.sydalix.hm_cloud.model.TimeUpdateEvent
import com.privilin.hmcp.enums.TouchMode
import com.sydalix.hm_cloud.utils.AppVibrateUtils
import com.sydalix.hm_cloud.utils.HmMouseTouchModeStore
import com.sydalix.hm_cloud.utils.PrivilinGamePauseController
import com.sydalix.hm_cloud.utils.PrivilinGameRepairHelper
import com.sydalix.hm_cloud.utils.PrivilinViewFillHelper
import com.sydalix.hm_cloud.utils.TimeNotEnoughBuyDataHelper
import com.sydalix.hm_cloud.utils.ViewUtils
import com.sydalix.hm_cloud.widget.AddGamepadKey
import com.sydalix.hm_cloud.widget.KeyboardListView
import com.sydalix.hm_cloud.widget.OperationGuideHost
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * What GameActivity (HMCP stream) and AtGameActivity (atkit stream) share (layout activity_game):
 * the stream view with the virtual controller over it, the operation guide on a first play, the
 * settings panel, the keyboard list, the controller and key editors, and the in-game dialogs
 * (recharge, time not enough, game error, fix-game and scaling-fill prompts). Each screen gives
 * its own stream and its own flavour of the key, rocker, guide and editor helpers.
 */
abstract class InGameActivity : AppCompatActivity() {

    lateinit var dataBinding: ActivityGameBinding

    protected lateinit var guideHost: OperationGuideHost
    private var settingsBinding: ViewGameSettingsBinding? = null
    private val handler = Handler(Looper.getMainLooper())
    private val showTimeNotEnough = Runnable { showTimeNotEnoughDialog() }
    /** The pause the open panel holds (keyboard list), released when it closes. */
    private var panelPauseReason: String? = null
    /** The layout being edited (a copy until saved), null outside the controller editor. */
    private var editingInfo: ControllerInfo? = null
    /** The keys of the edited layout as they were when editing began (for restore). */
    private var keysBeforeEdit: List<KeyInfo> = emptyList()
    private var controllerEditBinding: ViewControllerEditBinding? = null
    /** The game ended with an error: its prompt stays until the player leaves. */
    private var gameErrorShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_game)
        EventBus.getDefault().register(this)

        attachStream(dataBinding.layoutGame)
        HmMouseTouchModeStore.applySavedToGameView(streamView)

        dataBinding.gameController.apply {
            keyEventListener = createKeyEventListener()
            rockerListener = createRockerListener()
            controllerEventCallback = createControllerEventCallback()
            requestGamepadData()
        }
        dataBinding.btnSetting.setOnClickListener { showGameSetting() }
        dataBinding.loadingView.visibility = View.GONE

        guideHost = createGuideHost()
        guideHost.showOnGameStart(firstPlayOnly = true)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    gameErrorShown -> exitGame()
                    editingInfo != null -> if (controllerEditBinding != null) exitControllerEdit(save = false) else showControllerEditPanel()
                    dataBinding.layoutPanel.childCount > 0 -> closePanel()
                    else -> showGameSetting()
                }
            }
        })
    }

    /** Puts the stream view into [container], under the virtual controller. */
    protected abstract fun attachStream(container: android.widget.FrameLayout)

    /** The stream view, whose touch mode the settings set. */
    protected abstract val streamView: View?

    /** Ends the stream (the player leaves the game). */
    protected abstract fun releaseStream()

    /** Frees the stream view when the screen goes away for good. */
    protected abstract fun destroyStream()

    protected abstract fun createKeyEventListener(): com.sydalix.hm_cloud.callback.OnKeyEventListener
    protected abstract fun createRockerListener(): com.sydalix.hm_cloud.callback.OnRockerOperationListener
    protected abstract fun createControllerEventCallback(): com.sydalix.hm_cloud.callback.ControllerEventCallback
    protected abstract fun createGuideHost(): OperationGuideHost
    protected abstract fun addCombineKeyListener(): AnimatorListenerImp
    protected abstract fun addContainerKeyListener(): AnimatorListenerImp
    protected abstract fun addRouletteKeyListener(): AnimatorListenerImp
    protected abstract fun combineKeyEditListener(keyInfo: KeyInfo): AnimatorListenerImp
    protected abstract fun shareDismissListener(): DialogDismissListener

    /** What the share dialog hands on: the game, and what another player needs to join it. */
    protected open fun shareText(): String = "一起来玩《${GameManager.gameParam?.gameName ?: ""}》"

    /** Whether the settings offer live interaction (an HMCP stream), switched by [toggleInteraction]. */
    protected open val canInteract: Boolean = false
    protected open fun toggleInteraction() {}

    /** The GameErrorEvent code that means no playable time is left. */
    protected abstract val timeNotEnoughCode: String

    /** Whether the fix-game tile applies (it restarts an HMCP game). */
    protected open val canRepairGame: Boolean = false

    private fun closePanel() {
        dataBinding.layoutPanel.removeAllViews()
        settingsBinding = null
        controllerEditBinding = null
        panelPauseReason?.let { PrivilinGamePauseController.requestResume(it) }
        panelPauseReason = null
    }

    /** Back from a key editor: to the controller editor while editing, else to the game. */
    private fun closeKeyEditor() {
        if (editingInfo != null) showControllerEditPanel() else closePanel()
    }

    /** The settings panel; its controls do what their names and the helpers they use give. */
    fun showGameSetting() {
        if (gameErrorShown) return
        closePanel()
        val s = DataBindingUtil.inflate<ViewGameSettingsBinding>(LayoutInflater.from(this),
            R.layout.view_game_settings, dataBinding.layoutPanel, true)
        settingsBinding = s
        // The settings binding's field names are those of another version of the layout: each
        // field is used here by the id it is bound to, named in the comment.
        s.root.setOnClickListener { closePanel() }
        s.labelVolume.text = "可玩时长" // play_time_available
        updatePlayTime()
        s.btnSpeedTest.setOnClickListener { // btn_recharge
            closePanel()
            NativeRechargeDialog.show(this)
        }
        s.btnGamepadMode.setOnClickListener { exitGame() } // btn_exit_game
        s.btnKeyboardMode.setOnClickListener { // btn_gamepad
            closePanel()
            dataBinding.gameController.requestGamepadData()
        }
        s.btnQualitySmooth.setOnClickListener { // btn_keyboard
            closePanel()
            dataBinding.gameController.requestKeyboardData()
        }
        s.btnQualityUltra.setOnClickListener { showKeyboardList() } // btn_more_keyboard
        s.btnVirtualMouse.isSelected = SPUtils.getInstance().getBoolean(KEY_VIBRATE, true) // btn_vibrate
        s.btnVirtualMouse.setOnClickListener {
            val on = !SPUtils.getInstance().getBoolean(KEY_VIBRATE, true)
            SPUtils.getInstance().put(KEY_VIBRATE, on)
            it.isSelected = on
            if (on) AppVibrateUtils.vibrate()
        }
        val touchModes = mapOf(
            TouchMode.TOUCH_MODE_MOUSE to s.btnRestartGame, // btn_mouse_click
            TouchMode.TOUCH_MODE_SCREEN to s.btnVirtualKeyboard, // btn_touch_click
            TouchMode.TOUCH_MODE_SCREEN_SLIDE to s.btnVirtualGamepad, // btn_touch_attack
        )
        fun showTouchMode() {
            val current = HmMouseTouchModeStore.loadTouchMode()
            touchModes.forEach { (mode, button) -> button.isSelected = mode == current }
        }
        touchModes.forEach { (mode, button) ->
            button.setOnClickListener {
                HmMouseTouchModeStore.saveTouchMode(mode)
                HmMouseTouchModeStore.applyToGameView(streamView, mode)
                showTouchMode()
            }
        }
        showTouchMode()
        updateKeyOpacity()
        s.btnVolumeDown.setOnClickListener { changeKeyOpacity(-KEY_OPACITY_STEP) } // btn_reduce_key_opacity
        s.btnBack.setOnClickListener { changeKeyOpacity(KEY_OPACITY_STEP) } // btn_add_key_opacity
        s.networkInfoTile?.apply { // btn_operation_guide
            tvSettingLabel.text = "操作指引"
            root.setOnClickListener {
                closePanel()
                guideHost.showOnGameStart(firstPlayOnly = false)
            }
        }
        s.vibrationTile?.apply { // btn_scaling_fill
            tvSettingLabel.text = "画面铺满"
            root.isSelected = PrivilinViewFillHelper.isFillEnabled
            root.setOnClickListener { toggleScalingFill(it) }
        }
        s.root.findViewById<android.widget.TextView>(R.id.btn_interaction).apply {
            text = "互动"
            visibility = if (canInteract) View.VISIBLE else View.GONE
            setOnClickListener { toggleInteraction() }
        }
        s.root.findViewById<android.widget.TextView>(R.id.tv_share).apply {
            text = "分享"
            setOnClickListener { showShare() }
        }
        s.hideControllerTile?.apply { // btn_fix_game
            tvSettingLabel.text = "修复游戏"
            root.visibility = if (canRepairGame) View.VISIBLE else View.GONE
            root.setOnClickListener { confirmFixGame() }
        }
    }

    /**
     * The share dialog (layout dialog_share): WeChat or QQ get the share text when installed, copy
     * puts it on the clipboard. Closing it goes back to the settings.
     */
    private fun showShare() {
        closePanel()
        val b = DataBindingUtil.inflate<DialogShareBinding>(layoutInflater, R.layout.dialog_share, null, false)
        val dialog = android.app.Dialog(this, R.style.DialogTheme)
        dialog.setContentView(b.root)
        b.tvTitle.text = "分享"
        b.btnWechat.text = "微信"
        b.btnQq.text = "QQ"
        b.btnCopy.text = "复制"
        val text = shareText()
        mapOf(b.btnWechat to "com.tencent.mm", b.btnQq to "com.tencent.mobileqq").forEach { (button, app) ->
            button.setOnClickListener {
                val send = android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(android.content.Intent.EXTRA_TEXT, text).setPackage(app)
                if (send.resolveActivity(packageManager) == null) {
                    ToastUtils.showShort("未安装该应用")
                } else {
                    startActivity(send)
                }
            }
        }
        b.btnCopy.setOnClickListener {
            ClipboardUtils.copyText(text)
            dialog.dismiss()
            GameToastDialog.Builder(this).setTitle("复制成功").setSubTitle("快去分享给好友吧").build().show()
        }
        b.bg.setOnClickListener { dialog.dismiss() }
        val onDismiss = shareDismissListener()
        dialog.setOnDismissListener { onDismiss.onDialogDismiss() }
        dialog.show()
    }

    private fun updatePlayTime() {
        val minutes = (GameManager.gameParam?.playTime ?: 0L) / 60_000L
        settingsBinding?.tvAccount?.text = "${minutes}分钟" // tv_available_time
    }

    private fun updateKeyOpacity() {
        val percent = (dataBinding.gameController.alpha * 100).toInt()
        settingsBinding?.tvNetworkTitle?.text = "$percent%" // tv_key_opacity
    }

    private fun changeKeyOpacity(step: Int) {
        val percent = ((dataBinding.gameController.alpha * 100).toInt() + step).coerceIn(0, 100)
        dataBinding.gameController.alpha = percent / 100f
        updateKeyOpacity()
    }

    private fun toggleScalingFill(tile: View) {
        val on = !PrivilinViewFillHelper.isFillEnabled
        PrivilinViewFillHelper.isFillEnabled = on
        tile.isSelected = on
        if (on && !PrivilinViewFillHelper.isFillTipSuppressed) {
            AppCommonDialog.Builder(this)
                .setTitle("画面铺满")
                .setSubTitle("画面铺满后部分内容可能超出屏幕", Color.GRAY)
                .setLeftButton("不再提示") {
                    PrivilinViewFillHelper.isFillTipSuppressed = true
                    AppCommonDialog.hideDialog(this, TAG_SCALING_FILL_TIP)
                }
                .setRightButton("知道了") { AppCommonDialog.hideDialog(this, TAG_SCALING_FILL_TIP) }
                .build()
                .show(TAG_SCALING_FILL_TIP)
        }
    }

    private fun confirmFixGame() {
        AppCommonDialog.Builder(this)
            .setTitle("修复游戏")
            .setSubTitle("游戏将重新启动，确定修复吗？", Color.GRAY)
            .setLeftButton("取消") { AppCommonDialog.hideDialog(this, TAG_FIX_GAME_CONFIRM) }
            .setRightButton("修复") {
                AppCommonDialog.hideDialog(this, TAG_FIX_GAME_CONFIRM)
                closePanel()
                PrivilinGameRepairHelper.INSTANCE.repairGame()
            }
            .build()
            .show(TAG_FIX_GAME_CONFIRM)
    }

    fun showEditCombineKeyLayout(keyInfo: KeyInfo? = null) {
        closePanel()
        val b = DataBindingUtil.inflate<ViewEditCombineKeyBinding>(LayoutInflater.from(this),
            R.layout.view_edit_combine_key, dataBinding.layoutPanel, true)
        b.tipsText.text = keyInfo?.text ?: "组合键"
        showKeyNames(b.keyLayout, keyInfo)
        b.backIcon.setOnClickListener { closeKeyEditor() }
        b.editFoldButton.setOnClickListener { b.boardLayout.visibility = toggled(b.boardLayout) }
        b.saveEditButton.setOnClickListener { saveKey(keyInfo, "combination") }
    }

    fun showEditContainerKeyLayout(keyInfo: KeyInfo? = null) {
        closePanel()
        val b = DataBindingUtil.inflate<ViewEditContainerKeyBinding>(LayoutInflater.from(this),
            R.layout.view_edit_container_key, dataBinding.layoutPanel, true)
        b.tipsText.text = keyInfo?.text ?: "键盘容器"
        showKeyNames(b.keyLayout, keyInfo)
        b.backIcon.setOnClickListener { closeKeyEditor() }
        b.editFoldButton.setOnClickListener { b.boardLayout.visibility = toggled(b.boardLayout) }
        b.saveEditButton.setOnClickListener { saveKey(keyInfo, "container") }
    }

    fun showEditRouletteKeyLayout(keyInfo: KeyInfo? = null) {
        closePanel()
        val b = DataBindingUtil.inflate<ViewEditRouletteKeyBinding>(LayoutInflater.from(this),
            R.layout.view_edit_roulette_key, dataBinding.layoutPanel, true)
        b.tips.text = keyInfo?.text ?: "轮盘"
        showKeyNames(b.layoutKey, keyInfo)
        b.ivBack.setOnClickListener { closeKeyEditor() }
        b.btnEditFold.setOnClickListener { b.layoutBoard.visibility = toggled(b.layoutBoard) }
        b.btnSaveEdit.setOnClickListener { saveKey(keyInfo, "roulette") }
    }

    private fun toggled(view: View) = if (view.visibility == View.VISIBLE) View.GONE else View.VISIBLE

    /** Lists the keys a combined key is made of. */
    private fun showKeyNames(container: android.widget.LinearLayout, keyInfo: KeyInfo?) {
        keyInfo?.composeArr?.forEach { part ->
            container.addView(androidx.appcompat.widget.AppCompatTextView(this).apply { text = part.text ?: "" })
        }
    }

    /**
     * Saves a key editor: an edited key is already part of the layout being edited; a new one
     * ([kind] combination, container or roulette, of the layout's kb- or xbox- family) is added
     * at the centre of the layout grid.
     */
    private fun saveKey(keyInfo: KeyInfo?, kind: String) {
        val info = editingInfo ?: dataBinding.gameController.controllerInfo
        if (keyInfo == null && info != null) {
            val family = if (info.type == 1 && kind != "container") "xbox" else "kb"
            addKey(info, KeyInfo(id = UUID.randomUUID(), type = "$family-$kind", text = KIND_NAMES[kind]).also {
                ViewUtils.translateViewSize(it)
                it.left = 333 - it.width / 2
                it.top = 187 - it.height / 2
            })
        }
        closeKeyEditor()
    }

    private fun addKey(info: ControllerInfo, keyInfo: KeyInfo) {
        info.keyboard = info.keyboard + keyInfo
        dataBinding.gameController.setControllerInfo(info)
    }

    /** The list of the user's gamepad and keyboard layouts; the game pauses while it is open. */
    private fun showKeyboardList() {
        closePanel()
        PrivilinGamePauseController.requestPause(PAUSE_KEYBOARD_LIST)
        panelPauseReason = PAUSE_KEYBOARD_LIST
        val list = KeyboardListView(this)
        list.listener = object : KeyboardListView.Listener {
            override fun onBack() = closePanel()
            override fun onEdit(info: ControllerInfo) = showControllerEdit(info)
            override fun onUsed(info: ControllerInfo) {
                ViewUtils.translateViewSize(info)
                dataBinding.gameController.setControllerInfo(info)
            }
        }
        dataBinding.layoutPanel.addView(list, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Opens the controller editor on a copy of [info]: keys stop sending input, a tap on a
     * combined, container or roulette key opens its editor, and the game pauses until the editor
     * is left.
     */
    private fun showControllerEdit(info: ControllerInfo) {
        closePanel()
        val copy = info.copy(keyboard = info.keyboard.map { it.copy() })
        editingInfo = copy
        keysBeforeEdit = info.keyboard.map { it.copy() }
        controllerStatus = ControllerStatus.Edit
        PrivilinGamePauseController.requestPause(PAUSE_CONTROLLER_EDIT)
        dataBinding.gameController.setControllerInfo(copy)
        dataBinding.gameController.onKeyEditClick = { key ->
            if (key.type in COMBINED_TYPES) {
                controllerEditBinding?.let { hideEditBoard(it, combineKeyEditListener(key)) }
            } else {
                showKeyEdit(key)
            }
        }
        showControllerEditPanel()
    }

    private fun showControllerEditPanel() {
        closePanel()
        val info = editingInfo ?: return
        val b = DataBindingUtil.inflate<ViewControllerEditBinding>(LayoutInflater.from(this),
            R.layout.view_controller_edit, dataBinding.layoutPanel, true)
        controllerEditBinding = b
        b.exitEditButton.setOnClickListener { exitControllerEdit(save = false) }
        b.saveEditButton.setOnClickListener { exitControllerEdit(save = true) }
        b.editFoldButton.setOnClickListener { b.layoutBoard.visibility = toggled(b.layoutBoard) }
        b.addCombineKeyButton.setOnClickListener { hideEditBoard(b, addCombineKeyListener()) }
        b.addContainerKeyButton.setOnClickListener { hideEditBoard(b, addContainerKeyListener()) }
        b.addRouletteKeyButton.setOnClickListener { hideEditBoard(b, addRouletteKeyListener()) }
        b.editMoreButton.setOnClickListener { showEditMore(it) }
        b.addKeyButton.setOnClickListener { if (info.type == 1) showAddGamepadKey(info) else showAddKeyboardKey(info) }
    }

    /**
     * The editor of one key (layout view_key_edit): its name, its size (zoom, 50 = 100%), whether
     * it acts on touch (click 0) or toggles (click 1); it can also be deleted. Changes apply on
     * save; exit leaves the key as it was.
     */
    private fun showKeyEdit(key: KeyInfo) {
        val info = editingInfo ?: return
        closePanel()
        val b = DataBindingUtil.inflate<ViewKeyEditBinding>(LayoutInflater.from(this),
            R.layout.view_key_edit, dataBinding.layoutPanel, true)
        var zoom = key.zoom
        var click = key.click
        fun refresh() {
            b.keySizeText.text = "${zoom * 2}%"
            b.clickButton.isSelected = click == 0
            b.pressButton.isSelected = click != 0
        }
        b.infoText.text = key.type
        b.previewText.text = key.text ?: ""
        b.keyNameEdit.setText(key.text ?: "")
        b.clickButton.text = "点击"
        b.pressButton.text = "长按"
        b.mapTab.visibility = View.GONE
        b.mapsRecyclerView.visibility = View.GONE
        b.clickButton.setOnClickListener { click = 0; refresh() }
        b.pressButton.setOnClickListener { click = 1; refresh() }
        b.reduceKeySizeButton.setOnClickListener { zoom = (zoom - KEY_ZOOM_STEP).coerceAtLeast(KEY_ZOOM_MIN); refresh() }
        b.addKeySizeButton.setOnClickListener { zoom = (zoom + KEY_ZOOM_STEP).coerceAtMost(KEY_ZOOM_MAX); refresh() }
        b.exitEditButton.setOnClickListener { showControllerEditPanel() }
        b.deleteKeyButton.setOnClickListener {
            info.keyboard = info.keyboard.filter { it !== key }
            dataBinding.gameController.setControllerInfo(info)
            showControllerEditPanel()
        }
        b.saveEditButton.setOnClickListener {
            key.text = b.keyNameEdit.text.toString()
            key.zoom = zoom
            key.click = click
            dataBinding.gameController.setControllerInfo(info)
            showControllerEditPanel()
        }
        refresh()
    }

    /** The editor's "more" menu (layout popup_edit_more): rename the layout, or restore its keys. */
    private fun showEditMore(anchor: View) {
        val info = editingInfo ?: return
        val menu = PopupEditMoreBinding.inflate(layoutInflater)
        val popup = android.widget.PopupWindow(menu.root, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true)
        menu.btnEditName.text = "重命名"
        menu.btnRestore.text = "恢复"
        menu.btnDeleteKey.visibility = View.GONE
        menu.btnEditName.setOnClickListener {
            popup.dismiss()
            showEditControllerName(info)
        }
        menu.btnRestore.setOnClickListener {
            popup.dismiss()
            info.keyboard = keysBeforeEdit.map { it.copy() }
            dataBinding.gameController.setControllerInfo(info)
        }
        popup.showAsDropDown(anchor)
    }

    /** Renames the layout being edited (layout dialog_edit_controller_name). */
    private fun showEditControllerName(info: ControllerInfo) {
        val b = DataBindingUtil.inflate<DialogEditControllerNameBinding>(layoutInflater,
            R.layout.dialog_edit_controller_name, null, false)
        val dialog = android.app.Dialog(this, R.style.DialogTheme)
        dialog.setContentView(b.root)
        b.tvTitle.text = "按键配置名称"
        b.etName.setText(info.name ?: "")
        b.btnCancel.text = "取消"
        b.btnConfirm.text = "确定"
        b.btnCancel.setOnClickListener { dialog.dismiss() }
        b.btnConfirm.setOnClickListener {
            val name = b.etName.text?.toString()?.trim().orEmpty()
            if (name.isNotEmpty()) info.name = name
            dialog.dismiss()
        }
        dialog.show()
    }

    /** Slides the editor's board away; [listener] opens the next editor when it is gone. */
    private fun hideEditBoard(b: ViewControllerEditBinding, listener: AnimatorListenerImp) {
        ObjectAnimator.ofFloat(b.layoutBoard, "translationY", 0f, b.layoutBoard.height.toFloat()).apply {
            duration = 300L
            addListener(listener)
            start()
        }
    }

    /**
     * The gamepad key picker, over the controller editor: each key picked is added to the layout
     * being edited. Hidden, it slides away; the add-key button brings it back.
     */
    private fun showAddGamepadKey(info: ControllerInfo) {
        (0 until dataBinding.layoutPanel.childCount).map { dataBinding.layoutPanel.getChildAt(it) }
            .filterIsInstance<AddGamepadKey>().firstOrNull()?.let {
                it.showBoard()
                return
            }
        val panel = AddGamepadKey(this)
        panel.listener = object : AddKeyListenerImp() {
            override fun onAddKey(keyInfo: KeyInfo) = addKey(info, keyInfo)
        }
        dataBinding.layoutPanel.addView(panel, android.widget.FrameLayout.LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.Gravity.BOTTOM))
    }

    /**
     * The keyboard key picker (layout view_add_keyboard_key), over the controller editor: a tap
     * on a keyboard key adds a round key sending it, the two pads add the arrow or WASD rocker.
     * Its switches show the keyboard or the pad page; hide closes the picker.
     */
    private fun showAddKeyboardKey(info: ControllerInfo) {
        val root = LayoutInflater.from(this).inflate(R.layout.view_add_keyboard_key, dataBinding.layoutPanel, false)
        val keyboard = root.findViewById<View>(R.id.layout_keyboard)
        val pad = root.findViewById<View>(R.id.layout_pad)
        pad.visibility = View.GONE
        root.findViewById<View>(R.id.btn_switch_keyboard).setOnClickListener {
            keyboard.visibility = View.VISIBLE
            pad.visibility = View.GONE
        }
        root.findViewById<View>(R.id.btn_switch_pad).setOnClickListener {
            keyboard.visibility = View.GONE
            pad.visibility = View.VISIBLE
        }
        root.findViewById<View>(R.id.btn_hide).setOnClickListener { dataBinding.layoutPanel.removeView(root) }
        KEYBOARD_KEYS.forEach { (name, key) ->
            val id = resources.getIdentifier("btn_key_$name", "id", packageName)
            val view = root.findViewById<android.widget.TextView>(id) ?: return@forEach
            view.text = key.first
            view.setOnClickListener {
                addKey(info, KeyInfo(id = UUID.randomUUID(), left = 333 - 24, top = 187 - 24, width = 48, height = 48,
                    text = key.first, type = "kb-round", inputOp = key.second))
            }
        }
        mapOf(R.id.btn_edit_arrow_pad to ("kb-rock-arrow" to "方向键"), R.id.btn_edit_letter_pad to ("kb-rock-letter" to "WASD"))
            .forEach { (id, rocker) ->
                root.findViewById<View>(id).setOnClickListener {
                    addKey(info, KeyInfo(id = UUID.randomUUID(), left = 333 - 72, top = 187 - 72, width = 144, height = 144,
                        text = rocker.second, type = rocker.first))
                }
            }
        dataBinding.layoutPanel.addView(root)
    }

    /**
     * Leaves the controller editor. Saving stores the edited layout (an official layout is saved
     * as a new layout of the user) and keeps it shown; otherwise the layout before editing is
     * shown again.
     */
    private fun exitControllerEdit(save: Boolean) {
        val edited = editingInfo ?: return
        editingInfo = null
        controllerStatus = ControllerStatus.Normal
        dataBinding.gameController.onKeyEditClick = null
        closePanel()
        PrivilinGamePauseController.requestResume(PAUSE_CONTROLLER_EDIT)
        if (save) {
            if (edited.official == true || edited.id == null) {
                edited.id = null
                edited.official = false
                edited.use = 0
                GameManager.addKeyboardConfig(edited)
            } else {
                GameManager.updateKeyboardConfig(edited)
            }
            dataBinding.gameController.setControllerInfo(edited)
        } else {
            val list = if (edited.type == 1) GameManager.gamepadList else GameManager.keyboardList
            dataBinding.gameController.setControllerInfo(list.firstOrNull { it.use == 1 } ?: list.firstOrNull())
        }
    }

    /** The operation guide closed: a time-not-enough prompt that waited for it is shown now. */
    internal fun onOperationGuideDismissed() {
        if (guideHost.pendingTimeNotEnoughDialog) {
            guideHost.clearPendingAndNotifyClosed()
            showTimeNotEnoughDialog()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onControllerConfig(event: ControllerConfigEvent) {
        ViewUtils.translateViewSize(event.controllerInfo)
        dataBinding.gameController.setControllerInfo(event.controllerInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimeUpdate(event: TimeUpdateEvent) {
        updatePlayTime()
    }

    /**
     * No playable time left (code 42) brings the time-not-enough prompt after a short delay, or
     * once the operation guide closes; any other error ends the game with the error prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameError(event: GameErrorEvent) {
        if (event.code == timeNotEnoughCode) {
            if (!guideHost.markPendingTimeNotEnoughIfGuideVisible()) {
                handler.removeCallbacks(showTimeNotEnough)
                handler.postDelayed(showTimeNotEnough, TIME_NOT_ENOUGH_DIALOG_DELAY_MS)
            }
        } else {
            showGameError(event.code, event.msg)
        }
    }

    private fun showTimeNotEnoughDialog() {
        if (isFinishing) return
        val gameId = GameManager.gameParam?.gameId ?: ""
        TimeNotEnoughBuyDataHelper.load(gameId) { packages ->
            if (isFinishing) return@load
            if (packages.isEmpty()) {
                showGameError(timeNotEnoughCode, "游戏时长不足")
                return@load
            }
            TimeNotEnoughDialog.Builder(this)
                .setPackages(packages)
                .setPlayingGameId(gameId)
                .setOnPauseGame { PrivilinGamePauseController.requestPause("time_not_enough") }
                .setOnResumeGame { PrivilinGamePauseController.requestResume("time_not_enough") }
                .show()
        }
    }

    protected fun showGameError(code: String, msg: String) {
        if (isFinishing) return
        val b = DataBindingUtil.inflate<DialogGameErrorBinding>(LayoutInflater.from(this),
            R.layout.dialog_game_error, dataBinding.layoutPanel, false)
        b.tvTitle.text = "游戏已结束"
        b.tvSubtitle.text = "错误码：$code"
        b.tvContent.text = msg
        b.btnLeft.text = "退出游戏"
        b.btnLeft.setOnClickListener { exitGame() }
        showEndPrompt(b.root)
    }

    /** A prompt of a game that has ended: it replaces the open panel and stays until the player leaves. */
    private fun showEndPrompt(prompt: View) {
        closePanel()
        gameErrorShown = true
        dataBinding.layoutPanel.addView(prompt)
    }

    /**
     * The cloud ended the game after a long time without input (layout dialog_no_operate_offline):
     * leave, or play the same game again.
     */
    protected fun showNoOperateOffline(msg: String) {
        if (isFinishing) return
        val b = DataBindingUtil.inflate<DialogNoOperateOfflineBinding>(LayoutInflater.from(this),
            R.layout.dialog_no_operate_offline, dataBinding.layoutPanel, false)
        b.tvMessage.text = "${msg.ifEmpty { "长时间未操作" }}，游戏已断开"
        b.btnLeft.text = "退出游戏"
        b.btnRight.text = "重新开始"
        b.btnLeft.setOnClickListener { exitGame() }
        b.btnRight.setOnClickListener {
            exitGame()
            GameManager.gameParam?.let { GameManager.startGame(it) }
        }
        showEndPrompt(b.root)
    }

    /** Ends the session: the stream is released and the screen closes. */
    protected fun exitGame() {
        releaseStream()
        finish()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        controllerStatus = ControllerStatus.Normal
        if (::guideHost.isInitialized) guideHost.dismiss(notifyClosed = false)
        PrivilinGamePauseController.reset()
        EventBus.getDefault().unregister(this)
        if (isFinishing) destroyStream()
        super.onDestroy()
    }

    companion object {
        private const val TAG_FIX_GAME_CONFIRM = "fixGameConfirmDialog"
        private const val TAG_SCALING_FILL_TIP = "scalingFillTipDialog"
        private const val TIME_NOT_ENOUGH_DIALOG_DELAY_MS = 5000L
        private const val KEY_VIBRATE = "vibrable"
        private const val KEY_OPACITY_STEP = 10
        private const val PAUSE_KEYBOARD_LIST = "keyboard_list"
        private const val PAUSE_CONTROLLER_EDIT = "controller_edit"
        /** The keys of the keyboard picker: id suffix to label and virtual-key code. */
        private val KEYBOARD_KEYS: Map<String, Pair<String, Int>> = buildMap {
            ('a'..'z').forEach { put(it.toString(), it.uppercase() to it.uppercaseChar().code) }
            (0..9).forEach { put("$it", "$it" to 48 + it) }
            (0..9).forEach { put("${it}_re", "$it" to 96 + it) }
            (1..12).forEach { put("f$it", "F$it" to 111 + it) }
            putAll(mapOf(
                "esc" to ("Esc" to 27), "ins" to ("Ins" to 45), "del" to ("Del" to 46), "pg_up" to ("PgUp" to 33),
                "pg_dn" to ("PgDn" to 34), "home" to ("Home" to 36), "end" to ("End" to 35), "back_quote" to ("`" to 192),
                "tilde" to ("~" to 192), "reduce" to ("-" to 189), "equal" to ("=" to 187), "back" to ("Back" to 8),
                "bias_re" to ("/" to 111), "mul" to ("*" to 106), "reduce_re" to ("-" to 109), "add" to ("+" to 107),
                "tab" to ("Tab" to 9), "bracket_left" to ("[" to 219), "bracket_right" to ("]" to 221),
                "bias_reverse" to ("\\" to 220), "capital" to ("Caps" to 20), "semicolon" to (";" to 186),
                "quote" to ("'" to 222), "enter" to ("Enter" to 13), "enter_re" to ("Enter" to 13),
                "shift" to ("Shift" to 16), "shift_re" to ("Shift" to 16), "comma" to ("," to 188), "dot" to ("." to 190),
                "bias" to ("/" to 191), "dot_re" to ("." to 110), "up" to ("↑" to 38), "down" to ("↓" to 40),
                "left" to ("←" to 37), "right" to ("→" to 39), "ctrl" to ("Ctrl" to 17), "ctrl_re" to ("Ctrl" to 17),
                "alt" to ("Alt" to 18), "alt_re" to ("Alt" to 18), "space" to ("Space" to 32),
            ))
        }
        private const val KEY_ZOOM_STEP = 5
        private const val KEY_ZOOM_MIN = 25
        private const val KEY_ZOOM_MAX = 100
        private val COMBINED_TYPES = setOf("kb-roulette", "xbox-roulette", "kb-combination", "xbox-combination", "kb-container")
        private val KIND_NAMES = mapOf("combination" to "组合键", "container" to "容器", "roulette" to "轮盘")
    }
}
