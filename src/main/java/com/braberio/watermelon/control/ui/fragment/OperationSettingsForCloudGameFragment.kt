/*
 * Lets the player pick how a cloud game is controlled (keyboard and mouse, gamepad or a saved
 * custom layout) and adjust mouse type, key transparency and mouse sensitivity. initView sets up
 * each section, and each click handler writes the new value to a manager singleton or MMKV, posts
 * an EventBus event or updates the activity-scoped view model, then recolors the matching views.
 * The custom panel is added over the activity's content and holds four slots per family (mode 1
 * gamepad, mode 2 keyboard). Configs are stored per game in MMKV and edited in the video view's
 * editor. The onSaved callback writes into the slot recorded in slotIndex and inputMode when the
 * editor was opened. Applying a slot sets the stored setting kind, the view model's input mode and
 * the video view's virtual device, then redraws the mode items and the panel.
 */
package com.braberio.watermelon.control.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.privilio.keyboard.sa.edit.OnKeyboardEditListener
import com.blankj.utilcode.util.ResourceUtils
import com.braberio.watermelon.control.PriviLioActivity
import com.braberio.watermelon.control.R
import com.braberio.watermelon.control.data.event.KeyTransparencyEvent
import com.braberio.watermelon.control.data.event.MouseSensitivityEvent
import com.braberio.watermelon.control.data.event.MouseTypeEvent
import com.braberio.watermelon.control.databinding.FragmentOperationSettingsForCloudGameBinding
import com.braberio.watermelon.control.ui.dialog.PrivilioCommonDialogs
import com.braberio.watermelon.control.util.NativeSettingDemosHelper
import com.braberio.watermelon.control.utils.KeybordControlUtils
import com.braberio.watermelon.control.viewmodel.KaoPuYunActivityViewModel
import com.braberio.watermelon.control.viewmodel.OperationSettingsViewModel
import com.braberio.watermelon.core.base.utils.PriviLioSdk
import com.braberio.watermelon.core.common.manage.KeyTransparencyManage
import com.braberio.watermelon.core.common.manage.MouseSensitivityManage
import com.braberio.watermelon.core.common.manage.MouseTypeManage
import com.hjq.toast.Toaster
import com.media.atkit.beans.VirtualOperateType
import com.media.atkit.widgets.PriviLioVideoView
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus
import org.json.JSONTokener

@AndroidEntryPoint
class OperationSettingsForCloudGameFragment :
    Hilt_OperationSettingsForCloudGameFragment<FragmentOperationSettingsForCloudGameBinding>(),
    CustomAdapt {

    private val operationSettingsViewModel: OperationSettingsViewModel by viewModels()
    /**
     * Scoped to the host activity, so input mode and default mouse mode set here are shared with
     * that activity and its other fragments.
     */
    private val kaoPuYunActivityViewModel: KaoPuYunActivityViewModel by activityViewModels()
    /**
     * Set just before an editor opens and read by onConfigSaved, so a save always lands in the
     * slot that was opened last.
     */
    private var slotIndex = 0
    /**
     * MMKV key for the last applied input kind: 0 is the built-in keyboard config, 1 the built-in
     * gamepad config, and keyboardMode (2) a custom slot layout.
     */
    private val settingKindKey = "SETTING_KEY_KIND"
    /**
     * Used both as the custom-layout input mode and as the mode number of the keyboard slot family
     * in buildSlotKey and loadSlotConfig.
     */
    private val keyboardMode = 2
    /**
     * When this MMKV flag is true, applyInputMode leaves every setting alone and only redraws the
     * mode items.
     */
    private val hideKeyboardKey = "HIDE_KB"
    /**
     * Slot family used by onConfigSaved (1 gamepad, 2 keyboard). It only matches the open editor
     * because it is set together with slotIndex.
     */
    private var inputMode = 2
    /**
     * Editor type values passed to PriviLioVideoView.openKeyboardEditor: gamepadEditorType for the
     * gamepad editor and keyboardEditorType for the keyboard editor.
     */
    private val gamepadEditorType = 1
    private val keyboardEditorType = 2
    private val tag = "MoreKeys"
    /**
     * Read once when the fragment is constructed, so PriviLioSdk.game must already be set by then or
     * construction fails. Unlike gameKey it is not trimmed and is not re-read later.
     */
    private val gameId = PriviLioSdk.game!!.gameID
    /**
     * Non-null only while the panel is attached. It stops a second inflation and lets applySlot
     * and onConfigSaved redraw the open panel.
     */
    private var moreKeysPanel: View? = null
    /**
     * Lazily fetched. Every use is null-safe, so without an instance reads fall back to their
     * defaults and writes are skipped.
     */
    private val mmkv: MMKV? by lazy { MMKV.defaultMMKV() }

    /**
     * Game-specific prefix for MMKV keys. An ID of " g7 " becomes "g7". A missing or blank ID
     * becomes the fixed placeholder, so such games share one set of keys.
     */
    private val gameKey
        get() = PriviLioSdk.game?.gameID?.trim().orEmpty().ifBlank { "__unknown_game__" }

    /**
     * Index of the slot in use for each family of this game. applySlot writes it, and
     * refreshSlotItems and applyInputMode read it, defaulting to 0.
     */
    private val currentGpSlotKey get() = "${gameKey}_CURRENT_USED_GP_SLOT"
    private val currentKbSlotKey get() = "${gameKey}_CURRENT_USED_KB_SLOT"
    /**
     * A missing game counts as 3. Out-of-range values are clamped, so 0 becomes 1 (keyboard only)
     * and 5 becomes 3 (both families).
     */
    private val controlModeLimit get() = (PriviLioSdk.game?.supportOperation ?: 3).coerceIn(1, 3)

    companion object {
        fun createInstance(): OperationSettingsForCloudGameFragment = OperationSettingsForCloudGameFragment()
    }


    /**
     * Each step binds its own views. loadNativeDemos only sets icons and titles, so the later
     * steps set colors, selection and listeners on top of them.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        loadNativeDemos()
        setupModeSelection()
        initMouseType()
        setupTransparencyControls()
        setupSensitivityControls()
        setupCustomMode()
    }

    /**
     * The panel lives in the activity's content root, not in this fragment's view, so it has to be
     * detached here or it would stay on screen after the fragment's view is gone.
     */
    override fun onDestroyView() {
        dismissMoreKeysPanel()
        super.onDestroyView()
    }

    private fun onClosePanelClick(it: View) {
        dismissMoreKeysPanel()
    }

    /**
     * Opened by tapping an empty slot. It records the family and slot for onConfigSaved before
     * opening the matching editor.
     */
    private fun onSlotEditClick(mode: Int, slot: Int, isKeyboard: Boolean, view: View) {
        inputMode = mode
        slotIndex = slot
        if (isKeyboard) openKeyboardEditor() else openGamepadEditor()
    }

    /**
     * Same steps as onSlotEditClick, reached from the Edit button of a filled slot.
     */
    private fun onSlotItemClick(mode: Int, slot: Int, isKeyboard: Boolean, view: View) {
        inputMode = mode
        slotIndex = slot
        if (isKeyboard) openKeyboardEditor() else openGamepadEditor()
    }

    /**
     * Choosing the slot already in use does nothing. refreshSlotItems also disables that slot's
     * Use button.
     */
    private fun switchToSlot(slot: Int, currentSlot: Int, mode: Int, isDefault: Boolean, view: View) {
        if (slot == currentSlot) return
        applySlot(mode, slot, isDefault)
    }

    /**
     * Slot 0 is the built-in config and cannot be deleted. Its delete button is hidden as well.
     */
    private fun confirmDeleteSlot(isDefaultSlot: Boolean, mode: Int, slot: Int, panel: View, isKeyboard: Boolean, view: View) {
        if (isDefaultSlot) return
        PrivilioCommonDialogs.showDeleteKeyConfirm(requireActivity(), {
            // Both the game-prefixed and the unprefixed key are removed. The panel is redrawn
            // afterwards so the slot shows as empty.
            mmkv?.removeValueForKey(buildSlotKey(mode, slot))
            mmkv?.removeValueForKey(buildLegacySlotKey(mode, slot))
            refreshSlotItems(panel, isKeyboard)
        })
    }

    /**
     * Changes in steps of 5, clamped to 0..100. From 3, a decrease gives -2, stored as 0. The
     * value is saved in the manager, shown, then broadcast.
     */
    private fun onTransparencyDecrease(view: View) {
        val target = (KeyTransparencyManage.INSTANCE.transparency - 5).coerceIn(0, 100)
        KeyTransparencyManage.INSTANCE.transparency = target
        binding.transparencyPercentage.text = "${target}%"
        EventBus.getDefault().post(KeyTransparencyEvent(target))
    }

    /**
     * From 98, an increase gives 103, which is clamped to 100.
     */
    private fun onTransparencyIncrease(view: View) {
        val target = (KeyTransparencyManage.INSTANCE.transparency + 5).coerceIn(0, 100)
        KeyTransparencyManage.INSTANCE.transparency = target
        binding.transparencyPercentage.text = "${target}%"
        EventBus.getDefault().post(KeyTransparencyEvent(target))
    }

    /**
     * The gear runs 0..60 and is shown divided by 10: gear 25 shows "2.5", and a decrease makes it
     * 24, shown as "2.4". The event carries only sensitivityY.
     */
    private fun onSensitivityDecrease(view: View) {
        val target = (MouseSensitivityManage.INSTANCE.sensitivityGear - 1).coerceIn(0, 60)
        MouseSensitivityManage.INSTANCE.sensitivityGear = target
        val value = target / 10f
        binding.mouseSensitivityPercentage.text = value.toString()
        EventBus.getDefault().post(MouseSensitivityEvent().apply { sensitivityY = value })
    }

    private fun onSensitivityIncrease(view: View) {
        // At gear 60 an increase stays at 60, shown as "6.0".
        val target = (MouseSensitivityManage.INSTANCE.sensitivityGear + 1).coerceIn(0, 60)
        MouseSensitivityManage.INSTANCE.sensitivityGear = target
        val value = target / 10f
        binding.mouseSensitivityPercentage.text = value.toString()
        EventBus.getDefault().post(MouseSensitivityEvent().apply { sensitivityY = value })
    }

    private fun onKeyboardModeClick(v: View) {
        applyInputMode(useKeyboardMode = true)
    }

    private fun onGamepadModeClick(v: View) {
        applyInputMode(useKeyboardMode = false)
    }

    /**
     * The custom item always opens the slot panel and never becomes the highlighted mode itself.
     */
    private fun onCustomModeClick(v: View) {
        openCustomModePanel()
    }

    /**
     * Catches any exception thrown while the editor opens and shows its message in a toast, or a
     * fixed fallback text when the message is null.
     */
    private fun openKeyboardEditorSafely(videoView: PriviLioVideoView, configToPass: String, listener: OnKeyboardEditListener) {
        runCatching {
            videoView.openKeyboardEditor(configToPass, keyboardEditorType, listener)
        }.onFailure {
            Toaster.show("打开更多按键失败: ${it.message ?: "未知错误"}")
        }
    }

    /**
     * Type 0 is touch, 1 click and 2 no-attack. Any other value leaves all three unselected and
     * gray.
     */
    private fun updateMouseTypeSelection(type: Int) {
        val white = ContextCompat.getColor(requireContext(), R.color.white)
        val gray = Color.parseColor("#AAB9CC")

        val touchChecked = type == 0
        val clickChecked = type == 1
        val noAttackChecked = type == 2

        setSelectedStates(
            binding.itemMouseTouch,
            binding.itemMouseClick,
            binding.itemMouseNoAttack,
            touchChecked,
            clickChecked,
            noAttackChecked
        )

        binding.mouseTouchText.setTextColor(if (touchChecked) white else gray)
        binding.mouseClickText.setTextColor(if (clickChecked) white else gray)
        binding.mouseNoAttackText.setTextColor(if (noAttackChecked) white else gray)
    }

    /**
     * A second call while the panel is open does nothing. Both slot grids are filled before the
     * panel is attached, so it never shows stale slot states.
     */
    private fun showMoreKeysPanel() {
        if (moreKeysPanel != null) return

        val panel = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_more_keys_panel, null, false)
        val closeButton = panel.findViewById<View>(R.id.btn_close_more_keys)

        closeButton.setOnClickListener {
            onClosePanelClick(it)
        }

        adjustSectionVisibility(panel)
        refreshSlotItems(panel, isKeyboard = false)
        refreshSlotItems(panel, isKeyboard = true)

        val root = requireActivity().findViewById<ViewGroup>(android.R.id.content)
        // The panel is added to the activity's content root and fills it in both dimensions. It is
        // not part of the fragment's view, so it must be removed explicitly.
        root.addView(panel, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        moreKeysPanel = panel
    }

    private fun adjustSectionVisibility(panel: View) {
        val tvGamepadTitle = panel.findViewById<View>(R.id.tv_more_keys_gamepad_title)
        val gridGamepad = panel.findViewById<View>(R.id.grid_more_keys_gamepad)
        val tvKeyboardTitle = panel.findViewById<View>(R.id.tv_more_keys_keyboard_title)
        val gridKeyboard = panel.findViewById<View>(R.id.grid_more_keys_keyboard)

        // 1: keyboard only, 2: gamepad only, otherwise both sections
        when (controlModeLimit) {
            1 -> {
                tvGamepadTitle.visibility = View.GONE
                gridGamepad.visibility = View.GONE
                tvKeyboardTitle.visibility = View.VISIBLE
                gridKeyboard.visibility = View.VISIBLE
            }

            2 -> {
                tvGamepadTitle.visibility = View.VISIBLE
                gridGamepad.visibility = View.VISIBLE
                tvKeyboardTitle.visibility = View.GONE
                gridKeyboard.visibility = View.GONE
            }

            else -> {
                tvGamepadTitle.visibility = View.VISIBLE
                gridGamepad.visibility = View.VISIBLE
                tvKeyboardTitle.visibility = View.VISIBLE
                gridKeyboard.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Redraws the four slots of one family. Each id array is indexed by slot number. The current
     * slot is read once per redraw, so every Use listener holds the value from that moment, and
     * callers redraw after each change.
     */
    private fun refreshSlotItems(root: View, isKeyboard: Boolean) {
        val emptyViewIds = if (isKeyboard) {
            intArrayOf(R.id.layout_kb_empty_0, R.id.layout_kb_empty_1, R.id.layout_kb_empty_2, R.id.layout_kb_empty_3)
        } else {
            intArrayOf(R.id.layout_gp_empty_0, R.id.layout_gp_empty_1, R.id.layout_gp_empty_2, R.id.layout_gp_empty_3)
        }
        val infoViewIds = if (isKeyboard) {
            intArrayOf(R.id.layout_kb_info_0, R.id.layout_kb_info_1, R.id.layout_kb_info_2, R.id.layout_kb_info_3)
        } else {
            intArrayOf(R.id.layout_gp_info_0, R.id.layout_gp_info_1, R.id.layout_gp_info_2, R.id.layout_gp_info_3)
        }
        val nameViewIds = if (isKeyboard) {
            intArrayOf(R.id.tv_kb_name_0, R.id.tv_kb_name_1, R.id.tv_kb_name_2, R.id.tv_kb_name_3)
        } else {
            intArrayOf(R.id.tv_gp_name_0, R.id.tv_gp_name_1, R.id.tv_gp_name_2, R.id.tv_gp_name_3)
        }
        val mode = if (isKeyboard) 2 else 1
        val editButtonIds = if (isKeyboard) {
            intArrayOf(R.id.btn_kb_edit_0, R.id.btn_kb_edit_1, R.id.btn_kb_edit_2, R.id.btn_kb_edit_3)
        } else {
            intArrayOf(R.id.btn_gp_edit_0, R.id.btn_gp_edit_1, R.id.btn_gp_edit_2, R.id.btn_gp_edit_3)
        }
        val useButtonIds = if (isKeyboard) {
            intArrayOf(R.id.btn_kb_use_0, R.id.btn_kb_use_1, R.id.btn_kb_use_2, R.id.btn_kb_use_3)
        } else {
            intArrayOf(R.id.btn_gp_use_0, R.id.btn_gp_use_1, R.id.btn_gp_use_2, R.id.btn_gp_use_3)
        }
        val deleteButtonIds = if (isKeyboard) {
            intArrayOf(R.id.btn_kb_delete_0, R.id.btn_kb_delete_1, R.id.btn_kb_delete_2, R.id.btn_kb_delete_3)
        } else {
            intArrayOf(R.id.btn_gp_delete_0, R.id.btn_gp_delete_1, R.id.btn_gp_delete_2, R.id.btn_gp_delete_3)
        }
        val currentSlot = if (isKeyboard) {
            mmkv?.decodeInt(currentKbSlotKey, 0) ?: 0
        } else {
            mmkv?.decodeInt(currentGpSlotKey, 0) ?: 0
        }

        repeat(4) { slotIndexToRender ->
            val empty = root.findViewById<View>(emptyViewIds[slotIndexToRender])
            val info = root.findViewById<View>(infoViewIds[slotIndexToRender])
            val name = root.findViewById<TextView>(nameViewIds[slotIndexToRender])
            val edit = root.findViewById<View>(editButtonIds[slotIndexToRender])
            val use = root.findViewById<View>(useButtonIds[slotIndexToRender])
            val delete = root.findViewById<View>(deleteButtonIds[slotIndexToRender])
            // Slot 0 always counts as filled. Other slots need a stored config that is neither
            // empty nor "{}". loadSlotConfig may copy a legacy value into the game-prefixed key
            // during this render.
            val hasData = loadSlotConfig(mode, slotIndexToRender).let { saved ->
                slotIndexToRender == 0 || (saved.isNotEmpty() && saved != "{}")
            }
            val isDefaultSlot = slotIndexToRender == 0

            if (isDefaultSlot) {
                name.text = if (isKeyboard) "默认键鼠配置" else "默认手柄配置"
            } else {
                // Labels count from 1, so slot index 3 is shown as slot 4.
                name.text = "${if (isKeyboard) "键鼠" else "手柄"}槽位${slotIndexToRender + 1}"
            }

            empty.visibility = if (hasData) View.GONE else View.VISIBLE
            info.visibility = if (hasData) View.VISIBLE else View.GONE

            // An empty slot's placeholder is brought to the front so it receives the tap, which
            // opens the editor for that slot. The slot's buttons are hidden.
            if (!hasData) {
                empty.isClickable = true
                empty.isFocusable = false
                empty.isFocusableInTouchMode = false
                empty.bringToFront()
                empty.setOnClickListener {
                    onSlotEditClick(mode, slotIndexToRender, isKeyboard, it)
                }
                edit.visibility = View.GONE
                use.visibility = View.GONE
                delete.visibility = View.GONE
            } else {
                // A filled slot's info area takes no taps. All actions go through its Edit, Use
                // and Delete buttons.
                info.setOnClickListener(null)
                info.isClickable = false
                info.isFocusable = false
                info.isFocusableInTouchMode = false
                if (isDefaultSlot) {
                    edit.visibility = View.GONE
                    delete.visibility = View.GONE
                } else {
                    edit.visibility = View.VISIBLE
                    delete.visibility = View.VISIBLE
                }
                use.visibility = View.VISIBLE
                edit.setOnClickListener { onSlotItemClick(mode, slotIndexToRender, isKeyboard, it) }
                use.setOnClickListener {
                    switchToSlot(slotIndexToRender, currentSlot, mode, isDefaultSlot, it)
                }
                // The slot in use shows a different label and is selected, disabled and slightly
                // faded, so it cannot be applied twice.
                val isCurrentSlot = slotIndexToRender == currentSlot
                (use as? TextView)?.text = if (isCurrentSlot) "使用中" else "使用"
                use.isSelected = isCurrentSlot
                use.isEnabled = !isCurrentSlot
                use.alpha = if (isCurrentSlot) 0.85f else 1f
                delete.setOnClickListener { confirmDeleteSlot(isDefaultSlot, mode, slotIndexToRender, root, isKeyboard, it) }
            }
        }
    }

    /**
     * Detaches the panel from whatever parent holds it and clears the field so showMoreKeysPanel
     * can inflate it again. The activity then restores its floating view, which
     * openCustomModePanel suppressed.
     */
    private fun dismissMoreKeysPanel() {
        moreKeysPanel?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
        moreKeysPanel = null
        (activity as? PriviLioActivity)?.updateFloatVisibility()
    }

    /**
     * refreshDrawableState makes state-based drawables show the new selection at once.
     */
    private fun setSelectedStates(
        first: View,
        second: View,
        third: View,
        firstSelected: Boolean,
        secondSelected: Boolean,
        thirdSelected: Boolean
    ) {
        first.isSelected = firstSelected
        second.isSelected = secondSelected
        third.isSelected = thirdSelected
        first.refreshDrawableState()
        second.refreshDrawableState()
        third.refreshDrawableState()
    }

    /**
     * Gets the mouse type from MouseTypeManage, passing the view model's default mode, and writes
     * the result back to the view model. It then highlights the type and reapplies the stored
     * touch mode to the current video view.
     */
    private fun initMouseType() {
        val type = MouseTypeManage.INSTANCE.getMouseType(kaoPuYunActivityViewModel.getDefaultMode())
        kaoPuYunActivityViewModel.setDefaultMode(type)
        updateMouseTypeSelection(type)
        MouseTypeManage.INSTANCE.applyStoredTouchMode(PriviLioSdk.videoView)

        binding.itemMouseTouch.setOnClickListener { onMouseTouchClick(it) }
        binding.itemMouseClick.setOnClickListener { onMouseClickClick(it) }
        binding.itemMouseNoAttack.setOnClickListener { onMouseNoAttackClick(it) }
    }

    /**
     * The three mouse items map to types 0, 1 and 2, which onMouseTypeSelected applies.
     */
    private fun onMouseTouchClick(v: View) {
        onMouseTypeSelected(0)
    }

    private fun onMouseClickClick(v: View) {
        onMouseTypeSelected(1)
    }

    private fun onMouseNoAttackClick(v: View) {
        onMouseTypeSelected(2)
    }

    /**
     * Applies the slot in use for the chosen family. A custom config counts only for slots 1 to 3
     * with a non-blank value other than "{}". Example: with keyboard slot 2 in use and a stored
     * layout, the setting kind becomes 2 and the video view gets VIRTUAL_KEYBOARD with that JSON.
     * With slot 0 in use, the built-in mode 0 is applied instead.
     */
    private fun applyInputMode(useKeyboardMode: Boolean, isInit: Boolean = false) {
        // The input mode is left as it is, and only the mode items are redrawn from the view
        // model.
        if (isInit || mmkv?.decodeBool(hideKeyboardKey, false) == true) {
            updateModeUi(kaoPuYunActivityViewModel.getInputMode()); return
        }
        val slot = if (useKeyboardMode) mmkv?.decodeInt(currentKbSlotKey, 0) ?: 0 else mmkv?.decodeInt(currentGpSlotKey, 0) ?: 0
        // Clamps a stored slot index such as 7 to 3 before it is used to build a key.
        val slotToUse = slot.coerceIn(0, 3)
        val slotConfig = unwrapJsonString(loadSlotConfig(if (useKeyboardMode) 2 else 1, slotToUse))
        val hasCustomConfig = slotToUse != 0 && slotConfig.isNotBlank() && slotConfig != "{}"
        val videoView = PriviLioSdk.videoView

        if (useKeyboardMode) {
            // This per-game flag is true for the keyboard family and false for gamepad. In custom
            // mode 2, updateModeUi uses it to decide which item is highlighted.
            KeybordControlUtils.setKeyboardHidden(gameId, true)
            if (hasCustomConfig && videoView != null) {
                mmkv?.encode(settingKindKey, keyboardMode)
                kaoPuYunActivityViewModel.setInputMode(keyboardMode)
                videoView.setVirtualDeviceType(VirtualOperateType.VIRTUAL_KEYBOARD, slotConfig)
            } else if (hasCustomConfig && isInit) {
                mmkv?.encode(settingKindKey, keyboardMode)
                kaoPuYunActivityViewModel.setInputMode(keyboardMode)
            } else {
                kaoPuYunActivityViewModel.updateConfigForMode(0)
                mmkv?.encode(settingKindKey, 0)
                kaoPuYunActivityViewModel.setInputMode(0)
            }
        } else {
            KeybordControlUtils.setKeyboardHidden(gameId, false)
            if (hasCustomConfig && videoView != null) {
                mmkv?.encode(settingKindKey, keyboardMode)
                kaoPuYunActivityViewModel.setInputMode(keyboardMode)
                videoView.setVirtualDeviceType(VirtualOperateType.VIRTUAL_STICK_XBOX, slotConfig)
            } else if (hasCustomConfig && isInit) {
                mmkv?.encode(settingKindKey, keyboardMode)
                kaoPuYunActivityViewModel.setInputMode(keyboardMode)
            } else {
                kaoPuYunActivityViewModel.updateConfigForMode(1)
                mmkv?.encode(settingKindKey, 1)
                kaoPuYunActivityViewModel.setInputMode(1)
            }
        }
        updateModeUi(kaoPuYunActivityViewModel.getInputMode())
    }

    /**
     * Without a video view nothing is changed. A default slot or an empty config switches to
     * built-in mode 0 or 1. Otherwise the layout is applied in custom mode 2. The slot is recorded
     * as in use either way.
     */
    private fun applySlot(mode: Int, slot: Int, isDefault: Boolean) {
        val videoView = PriviLioSdk.videoView ?: return
        if (mode == 2) {
            KeybordControlUtils.setKeyboardHidden(gameId, true)
            val slotConfig = if (isDefault) unwrapJsonString(PriviLioSdk.game?.keyboard ?: "") else unwrapJsonString(loadSlotConfig(mode, slot))
            if (isDefault || slotConfig.isBlank() || slotConfig == "{}") {
                kaoPuYunActivityViewModel.updateConfigForMode(0)
                mmkv?.encode(settingKindKey, 0)
                kaoPuYunActivityViewModel.setInputMode(0)
            } else {
                mmkv?.encode(settingKindKey, keyboardMode)
                kaoPuYunActivityViewModel.setInputMode(keyboardMode)
                videoView.setVirtualDeviceType(VirtualOperateType.VIRTUAL_KEYBOARD, slotConfig)
            }
            // Written after the mode is applied, so the next panel redraw marks this slot as in
            // use.
            mmkv?.encode(currentKbSlotKey, slot)
            updateModeUi(kaoPuYunActivityViewModel.getInputMode())
        } else {
            KeybordControlUtils.setKeyboardHidden(gameId, false)
            val slotConfig = if (isDefault) unwrapJsonString(PriviLioSdk.game?.xbox ?: "") else unwrapJsonString(loadSlotConfig(mode, slot))
            if (isDefault || slotConfig.isBlank() || slotConfig == "{}") {
                kaoPuYunActivityViewModel.updateConfigForMode(1)
                mmkv?.encode(settingKindKey, 1)
                kaoPuYunActivityViewModel.setInputMode(1)
            } else {
                mmkv?.encode(settingKindKey, keyboardMode)
                kaoPuYunActivityViewModel.setInputMode(keyboardMode)
                videoView.setVirtualDeviceType(VirtualOperateType.VIRTUAL_STICK_XBOX, slotConfig)
            }
            mmkv?.encode(currentGpSlotKey, slot)
            updateModeUi(kaoPuYunActivityViewModel.getInputMode())
        }
        // Redraws both families because the Use labels and enabled states depend on the slot just
        // recorded.
        moreKeysPanel?.let {
            refreshSlotItems(it, isKeyboard = false)
            refreshSlotItems(it, isKeyboard = true)
        }
    }

    // Unwraps a config that was stored as a quoted JSON string
    private fun unwrapJsonString(raw: String): String {
        val trimmed = raw.trim()
        // Blank input and the literal null become "". Input already starting with { or [ is
        // returned as it is.
        if (trimmed.isEmpty() || trimmed == "null") return ""
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) return trimmed
        if (!trimmed.startsWith("\"") || !trimmed.endsWith("\"")) return trimmed
        // A quoted value is parsed as a JSON string: "\"{}\"" yields {}. If parsing fails or gives
        // something other than a string, the trimmed input is returned.
        return runCatching {
            when (val value = JSONTokener(trimmed).nextValue()) {
                is String -> value.trim()
                else -> trimmed
            }
        }.getOrElse { trimmed }
    }

    /**
     * Called by the editor on save. Empty results are ignored. The raw JSON goes to the
     * game-prefixed key of the recorded slot, clamped to 0..3, and is not applied. The user must
     * still press Use.
     */
    private fun onConfigSaved(newJsonConfig: String, i: Int) {
        if (newJsonConfig.isEmpty()) return
        val clampedSlot = slotIndex.coerceIn(0, 3)
        val key = buildSlotKey(inputMode, clampedSlot)
        mmkv?.encode(key, newJsonConfig)
        moreKeysPanel?.let {
            refreshSlotItems(it, isKeyboard = false)
            refreshSlotItems(it, isKeyboard = true)
        }
    }

    /**
     * Any mode other than 2 counts as gamepad. With gameKey "g7", mode 2 and slot 1, the key is
     * "g7_CUSTOM_KB_SLOT_1".
     */
    private fun buildSlotKey(mode: Int, slot: Int): String {
        val prefix = if (mode == 2) {
            "CUSTOM_KB_SLOT_"
        } else {
            "CUSTOM_GP_SLOT_"
        }
        return "${gameKey}_${prefix}${slot}"
    }

    /**
     * The same key without the game prefix, for example "CUSTOM_KB_SLOT_1", which every game
     * shares.
     */
    private fun buildLegacySlotKey(mode: Int, slot: Int): String {
        val prefix = if (mode == 2) {
            "CUSTOM_KB_SLOT_"
        } else {
            "CUSTOM_GP_SLOT_"
        }
        return "${prefix}${slot}"
    }

    /**
     * Updates the view model, saves the type, applies it to the video view, broadcasts it as a
     * MouseTypeEvent, then recolors the three items.
     */
    private fun onMouseTypeSelected(type: Int) {
        kaoPuYunActivityViewModel.setDefaultMode(type)
        MouseTypeManage.INSTANCE.setMouseType(type)
        MouseTypeManage.INSTANCE.applyTouchMode(PriviLioSdk.videoView, type)
        EventBus.getDefault().post(MouseTypeEvent(MouseTypeManage.INSTANCE.toMouseTypeEvent(type)))
        updateMouseTypeSelection(type)
    }

    /**
     * The floating view is suppressed before the panel opens. dismissMoreKeysPanel asks the
     * activity to restore it.
     */
    private fun openCustomModePanel() {
        (activity as? PriviLioActivity)?.suppressFloatView()
        showMoreKeysPanel()
    }

    private fun setupSensitivityControls() {
        // Shows the saved gear divided by 10, matching the step handlers.
        binding.mouseSensitivityPercentage.text = (MouseSensitivityManage.INSTANCE.sensitivityGear / 10f).toString()
        binding.reduceSensitivityButton.setOnClickListener { onSensitivityDecrease(it) }
        binding.addSensitivityButton.setOnClickListener { onSensitivityIncrease(it) }
    }

    private fun setupTransparencyControls() {
        binding.transparencyPercentage.text = "${KeyTransparencyManage.INSTANCE.transparency}%"
        binding.reduceKeyOpacityButton.setOnClickListener { onTransparencyDecrease(it) }
        binding.addKeyOpacityButton.setOnClickListener { onTransparencyIncrease(it) }
    }

    /**
     * The custom item is always shown and enabled, unlike the keyboard and gamepad items, which
     * updateModeUi may disable.
     */
    private fun setupCustomMode() {
        binding.itemModeCustom.visibility = View.VISIBLE
        binding.itemModeCustom.isEnabled = true
        binding.itemModeCustom.setOnClickListener { onCustomModeClick(it) }
    }

    /**
     * A view model value of -1 means unset, so the stored setting kind is tried and copied into
     * the view model if it lies in 0..2. If the value is still invalid, 1 is chosen when the game
     * has a keyboard entry that is not hidden, otherwise 0. Example: -1, then -1, then contained
     * and not hidden gives 1.
     */
    private fun setupModeSelection() {
        var selectedMode = kaoPuYunActivityViewModel.getInputMode()
        if (selectedMode == -1) {
            selectedMode = mmkv?.decodeInt(settingKindKey, -1) ?: -1
            if (selectedMode in 0..keyboardMode) {
                kaoPuYunActivityViewModel.setInputMode(selectedMode)
            }
        }
        if (selectedMode !in 0..keyboardMode) {
            selectedMode = if (KeybordControlUtils.containsGame(gameId) && !KeybordControlUtils.isKeyboardHidden(gameId)) 1 else 0
            kaoPuYunActivityViewModel.setInputMode(selectedMode)
        }
        updateModeUi(selectedMode)
        binding.itemModeKeyboard.setOnClickListener { onKeyboardModeClick(it) }
        binding.itemModeGamepad.setOnClickListener { onGamepadModeClick(it) }
    }

    private fun updateModeUi(mode: Int) {
        val white = ContextCompat.getColor(requireContext(), R.color.white)
        val gray = Color.parseColor("#AAB9CC")
        val disabledColor = Color.parseColor("#FF444855")

        // For the custom layout mode the highlighted item follows the per-game flag
        val keyboardChecked = when (mode) {
            // In custom mode 2, exactly one of the keyboard and gamepad items is highlighted:
            // keyboard when the per-game hidden flag is set, gamepad otherwise.
            keyboardMode -> KeybordControlUtils.isKeyboardHidden(gameId)
            0 -> true
            else -> false
        }
        val gamepadChecked = when (mode) {
            keyboardMode -> !keyboardChecked
            1 -> true
            else -> false
        }

        setSelectedStates(
            binding.itemModeKeyboard,
            binding.itemModeGamepad,
            binding.itemModeCustom,
            keyboardChecked,
            gamepadChecked,
            false
        )
        // A limit of 1 disables the gamepad item and a limit of 2 disables the keyboard item. A
        // disabled item is faded to 0.55 and uses the disabled text color even if it is
        // highlighted.
        val modeLimit = controlModeLimit
        val keyboardEnabled = modeLimit != 2
        val gamepadEnabled = modeLimit != 1

        binding.itemModeKeyboard.isEnabled = keyboardEnabled
        binding.itemModeKeyboard.alpha = if (keyboardEnabled) 1f else 0.55f
        binding.itemModeGamepad.isEnabled = gamepadEnabled
        binding.itemModeGamepad.alpha = if (gamepadEnabled) 1f else 0.55f

        binding.modeKeyboardText.setTextColor(
            when {
                !keyboardEnabled -> disabledColor
                keyboardChecked -> white
                else -> gray
            }
        )
        binding.modeGamepadText.setTextColor(
            when {
                !gamepadEnabled -> disabledColor
                gamepadChecked -> white
                else -> gray
            }
        )
        // The custom item's text stays gray because it is never marked as selected.
        binding.modeCustomText.setTextColor(gray)
    }

    /**
     * The gamepad config is chosen as: the slot's saved config, then the game's xbox config, then
     * the asset default, then "{}". normalizeConfig then trims it. The editor opens right away,
     * and failures are shown in a toast.
     */
    private fun openGamepadEditor() {
        val videoView = PriviLioSdk.videoView
        if (videoView == null) {
            Toaster.show("打开失败：videoView 为空")
            return
        }
        // Always reads the gamepad family, whatever inputMode holds. It uses the slotIndex set
        // just before this call.
        val configToPass = normalizeConfig(resolveSlotConfig(slotIndex))
        runCatching {
            videoView.openKeyboardEditor(configToPass, gamepadEditorType, object : OnKeyboardEditListener {
                override fun onSaved(newJsonConfig: String, i: Int) {
                    onConfigSaved(newJsonConfig, i)
                }
            })
        }.onFailure {
            Toaster.show("打开自定义手柄失败: ${it.message ?: "未知错误"}")
        }
    }

    /**
     * The keyboard config is chosen as: the slot's saved config, then the game's keyboard config,
     * then "{}". Unlike the gamepad path, there is no asset default. Opening is posted to the main
     * looper, so it runs after the current click handling returns.
     */
    private fun openKeyboardEditor() {
        val videoView = PriviLioSdk.videoView
        if (videoView == null) {
            Toaster.show("打开失败：videoView 为空")
            return
        }
        val defaultConfig = loadSlotConfig(2, slotIndex)
        val extraConfig = unwrapJsonString(PriviLioSdk.game?.keyboard ?: "")
        val configToPass = when {
            defaultConfig.isNotEmpty() && defaultConfig != "{}" -> defaultConfig
            extraConfig.isNotEmpty() && extraConfig != "{}" -> extraConfig
            else -> "{}"
        }
        val listener = object : OnKeyboardEditListener {
            override fun onSaved(newJsonConfig: String, i: Int) {
                onConfigSaved(newJsonConfig, i)
            }
        }
        Handler(Looper.getMainLooper()).post {
            openKeyboardEditorSafely(videoView, configToPass, listener)
        }
    }

    /**
     * Reads the gamepad.json asset and falls back to xbox.cfg if it is empty. Because of !!, a
     * null result from either read throws a NullPointerException.
     */
    private fun loadDefaultConfig(): String =
        ResourceUtils.readAssets2String("gamepad.json")!!.ifEmpty { ResourceUtils.readAssets2String("xbox.cfg")!!.ifEmpty { "" } }

    /**
     * The three mode icons use demo indices 0 to 2 and the three mouse icons use 3 to 5. Missing
     * demo entries still load with a null image. A title replaces the item text only when it is
     * not blank.
     */
    private fun loadNativeDemos() {
        val demos = NativeSettingDemosHelper.parseDemos(PriviLioSdk.settingDemosConfig)
        val modeTexts = listOf(binding.modeKeyboardText, binding.modeGamepadText, binding.modeCustomText)
        listOf(binding.modeKeyboardDemoIcon, binding.modeGamepadDemoIcon, binding.modeCustomDemoIcon).forEachIndexed { index, imageView ->
            val item = demos?.keyboardMouse?.getOrNull(index)
            NativeSettingDemosHelper.loadDemoImage(imageView, item?.image, index)
            item?.title?.takeIf { it.isNotBlank() }?.let { modeTexts[index].text = it }
        }

        val mouseTexts = listOf(binding.mouseTouchText, binding.mouseClickText, binding.mouseNoAttackText)
        listOf(binding.mouseTouchDemoIcon, binding.mouseClickDemoIcon, binding.mouseNoAttackDemoIcon).forEachIndexed { index, imageView ->
            val item = demos?.mouse?.getOrNull(index)
            NativeSettingDemosHelper.loadDemoImage(imageView, item?.image, index + 3)
            item?.title?.takeIf { it.isNotBlank() }?.let { mouseTexts[index].text = it }
        }
    }

    /**
     * Keeps a trimmed config unless it is empty or "{}". In that case it uses the asset default,
     * or "{}" if that is empty too.
     */
    private fun normalizeConfig(config: String): String {
        val trimmed = config.trim()
        if (trimmed.isNotEmpty() && trimmed != "{}") return trimmed
        return loadDefaultConfig().ifEmpty { "{}" }
    }

    /**
     * Always reads the gamepad family (mode 1). The game's xbox config is unwrapped in case it was
     * stored as a quoted string.
     */
    private fun resolveSlotConfig(slot: Int): String {
        val slotConfig = loadSlotConfig(1, slot)
        if (slotConfig.isNotEmpty() && slotConfig != "{}") return slotConfig
        val xbox = unwrapJsonString(PriviLioSdk.game?.xbox ?: "")
        if (xbox.isNotEmpty() && xbox != "{}") return xbox
        return loadDefaultConfig().ifEmpty { "{}" }
    }

    /**
     * Returns the trimmed value under the game-prefixed key. Slot 0 never looks at the legacy key.
     * For other slots, an empty or "{}" value is replaced by the legacy value, which is copied to
     * the prefixed key and left in place under the old key.
     */
    private fun loadSlotConfig(mode: Int, slot: Int): String {
        val key = buildSlotKey(mode, slot)
        val saved = mmkv?.decodeString(key, "")?.trim().orEmpty()
        if (saved.isNotEmpty() && saved != "{}") return saved
        if (slot <= 0) return saved

        // Move a value stored under the key without the game prefix to the current key
        val legacyKey = buildLegacySlotKey(mode, slot)
        val legacySaved = mmkv?.decodeString(legacyKey, "")?.trim().orEmpty()
        if (legacySaved.isNotEmpty() && legacySaved != "{}") {
            mmkv?.encode(key, legacySaved)
            return legacySaved
        }
        return saved
    }

    /**
     * With isBaseOnWidth false, the screen-size adaptation library scales this screen by height,
     * treating 667dp as the design height.
     */
    override fun getSizeInDp(): Float = 667.0f
    override fun isBaseOnWidth(): Boolean = false
}
