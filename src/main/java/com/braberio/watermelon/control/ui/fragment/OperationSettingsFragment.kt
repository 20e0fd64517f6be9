/*
 * Settings panel over the game. Each switch tile reads its state from MMKV or the scaling helper
 * when built. On a tap it flips the stored value, mirrors it in the tile's selected state and, for
 * some tiles, refreshes the stream fragment or shows a toast. The left menu drives a ViewPager2
 * whose pages come from the same list, so menu position and page position match. Exiting and
 * repairing go through confirm dialogs, and close() removes this fragment from its parent manager.
 */
package com.braberio.watermelon.control.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.braberio.watermelon.control.PriviLioActivity
import com.braberio.watermelon.control.R
import com.braberio.watermelon.control.adapter.SettingMenuAdapter
import com.braberio.watermelon.control.data.bean.SettingMenuBean
import com.braberio.watermelon.control.databinding.DialogOperationSettingsMenuBinding
import com.braberio.watermelon.control.databinding.ItemSettingsSwitchTileBinding
import com.braberio.watermelon.control.ui.dialog.PrivilioCommonDialogs
import com.braberio.watermelon.control.ui.fragment.privilio.PriviLioFragment
import com.braberio.watermelon.control.utils.PriviLioGameRepairHelper
import com.braberio.watermelon.control.utils.PriviLioScalingHelper
import com.braberio.watermelon.core.base.utils.PriviLioSdk
import com.hjq.toast.Toaster
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint

/**
 * The in-game operation settings panel, shown by the game screen in its settings container.
 * Switch tiles store the settings the stream screen reads (MMKV keys shared with PriviLioFragment);
 * the menu on the left switches the pages (control mode, screen settings). Removing the fragment
 * closes the panel; the game screen then hides the container.
 */
@AndroidEntryPoint
class OperationSettingsFragment : Hilt_OperationSettingsFragment<DialogOperationSettingsMenuBinding>() {

    /**
     * Changing a key loses the value already saved under the old name.
     */
    private val hideKeyboardKey = "HIDE_KB"
    private val vibrateSwitchKey = "VIBRATE_SWITCH"
    /**
     * Null when defaultMMKV() returns none; every read then falls back to false and every write is
     * skipped.
     */
    private val mmkv: MMKV? by lazy { MMKV.defaultMMKV() }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // A tap on the dimmed area around the panel closes it; taps on the panel itself stay there.
        binding.root.setOnClickListener { close() }
        view.findViewById<View>(R.id.settings_panel).setOnClickListener { }
        setupTiles()
        setupPages(view)
        PriviLioSdk.game?.let {
            // Whole minutes, rounded down: 359 seconds show as 5.
            binding.remainDuration.text = getString(R.string.settings_remaining_minutes, it.remainingDurationSeconds / 60)
        }
    }

    private fun setupTiles() {
        tile(binding.btnHideKeyboard, R.string.settings_hide_keyboard, mmkv?.decodeBool(hideKeyboardKey, false) ?: false) {
            // Reads the stored value again rather than the tile's selected state, so the flip
            // follows what MMKV holds.
            val hide = !(mmkv?.decodeBool(hideKeyboardKey, false) ?: false)
            mmkv?.encode(hideKeyboardKey, hide)
            it.root.isSelected = hide
            // The stream screen applies the stored switch (virtual keys hidden or restored).
            streamFragment()?.onResumeRefresh()
        }
        tile(binding.btnVibrate, R.string.settings_vibrate, mmkv?.decodeBool(vibrateSwitchKey, false) ?: false) {
            val on = !(mmkv?.decodeBool(vibrateSwitchKey, false) ?: false)
            mmkv?.encode(vibrateSwitchKey, on)
            it.root.isSelected = on
        }
        // This state lives in the scaling helper, not in MMKV; the toast names the mode just
        // chosen.
        tile(binding.btnScalingFill, R.string.settings_scaling_fill, PriviLioScalingHelper.isScalingFill()) {
            val fill = !PriviLioScalingHelper.isScalingFill()
            PriviLioScalingHelper.setScalingFill(fill)
            it.root.isSelected = fill
            Toaster.show(getString(if (fill) R.string.settings_scaling_fill_tip else R.string.settings_scaling_fit_tip))
        }
        tile(binding.btnOperationGuide, R.string.settings_operation_guide, false) {
            // Taken before close() so the guide is shown on the activity even once this panel is
            // gone.
            val activity = activity as? PriviLioActivity
            close()
            activity?.showOperationGuideOnGameStart(false)
        }
        tile(binding.btnFixGame, R.string.settings_fix_game, false) {
            PrivilioCommonDialogs.showFixGameConfirm(requireActivity(), onConfirm = {
                PriviLioGameRepairHelper.INSTANCE.repairGame()
            })
        }
        binding.btnExitGame.setOnClickListener {
            val activity = activity as? PriviLioActivity ?: return@setOnClickListener
            // The same confirm and stop as the float ball's back button.
            PrivilioCommonDialogs.showExitGameConfirm(
                activity,
                (PriviLioSdk.game?.remainingDurationSeconds ?: 0).toLong(),
                onConfirm = {
                    activity.showLoading(getString(R.string.settings_getting_off))
                    PriviLioSdk.videoView?.stopGame()
                }
            )
        }
    }

    /**
     * Binds one switch tile: its label, its starting selected state, and a click that passes the
     * tile so the handler can update the tile's own selected state.
     */
    private fun tile(tile: ItemSettingsSwitchTileBinding, label: Int, selected: Boolean, onClick: (ItemSettingsSwitchTileBinding) -> Unit) {
        tile.label.setText(label)
        tile.root.isSelected = selected
        tile.root.setOnClickListener { onClick(tile) }
    }

    private fun setupPages(view: View) {
        val pages = listOf(
            SettingMenuBean(getString(R.string.settings_page_control), 0),
            SettingMenuBean(getString(R.string.settings_page_screen), 1)
        )
        // Pages change only through the menu, never by swiping.
        binding.rightContent.isUserInputEnabled = false
        // With two pages this is 1, so both pages stay created and keep their views while
        // switching.
        binding.rightContent.offscreenPageLimit = pages.size - 1
        binding.rightContent.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size

            // Type 0 gives the control-mode page; any other type gives the screen page.
            override fun createFragment(position: Int): Fragment =
                if (pages[position].type == 0) OperationSettingsForCloudGameFragment.createInstance()
                else ScreenSettingsFragment.newInstance()
        }
        val menuAdapter = SettingMenuAdapter(pages)
        menuAdapter.setOnItemClickListener { _, itemView, position ->
            menuAdapter.updateSelectedPosition(itemView, position)
            // false switches pages without the scroll animation.
            binding.rightContent.setCurrentItem(position, false)
        }
        view.findViewById<RecyclerView>(R.id.setting_menu_list).adapter = menuAdapter
    }

    /**
     * The first stream fragment in the activity's manager, or null when none is attached; a
     * fragment nested inside another fragment is not found here.
     */
    private fun streamFragment(): PriviLioFragment? =
        activity?.supportFragmentManager?.fragments?.filterIsInstance<PriviLioFragment>()?.firstOrNull()

    /** Removes the panel; the game screen hides the settings container when its view goes. */
    fun close() {
        // A fragment that is no longer added has already been removed, so a second close is
        // ignored; commit() schedules the removal rather than running it at once.
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    companion object {
        fun newInstance(): OperationSettingsFragment = OperationSettingsFragment()
    }
}
