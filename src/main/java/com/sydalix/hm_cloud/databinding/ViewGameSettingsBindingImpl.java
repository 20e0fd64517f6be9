/*
 * Binds the game settings panel: every view it needs is found once by walking the inflated tree
 * into a 66-slot array, and each slot is cast and handed to the superclass constructor. Two
 * included rows, one for operation settings and one for mouse settings, carry their own child
 * bindings. This class registers them as contained, forwards the lifecycle owner to them and runs
 * their pending bindings from its own executeBindings. It evaluates no layout expressions of its
 * own, so its binding work is bookkeeping of dirty flags for itself and the two rows. Construction
 * ends by invalidating everything, which schedules the first bind pass.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydalix.hm_cloud.BR;

/**
 * Slots 0 to 4 are found through layout tags, slots 8 and 9 hold the included row bindings, and
 * every other slot up to 65 is found by view id.
 */
public class ViewGameSettingsBindingImpl extends ViewGameSettingsBinding  {

    /**
     * Tells mapBindings which tagged container holds which included layout and which slot that
     * layout's binding should occupy.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id value to the slot in the bindings array where mapBindings stores that view.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 66 must equal the slot count passed to mapBindings in the first constructor, so
        // every index used here and in the constructor lies in 0 to 65.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(66);
        // The container in slot 3 includes the operation row layout, and the row's binding goes to
        // slot 8; slot 3 itself stays the container view.
        sIncludes.setIncludes(3, 
            new String[] {"include_hm_native_setting_operation_row"},
            new int[] {8},
            new int[] {com.sydalix.hm_cloud.R.layout.include_hm_native_setting_operation_row});
        // The container in slot 4 includes the mouse row in the same way, with its binding in slot
        // 9.
        sIncludes.setIncludes(4, 
            new String[] {"include_hm_native_setting_mouse_row"},
            new int[] {9},
            new int[] {com.sydalix.hm_cloud.R.layout.include_hm_native_setting_mouse_row});
        // Ids fill slots 5 to 7 and 10 to 65 with no gaps or repeats, so a new view needs a new
        // slot number and a larger array size in both places that use 66.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_operation_guide, 5);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_scaling_fill, 6);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_fix_game, 7);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.layout_game_off_notice, 10);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.tv_game_off_notice, 11);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_recharge, 12);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.layout_settings_left, 13);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.play_time_available, 14);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.tv_available_time, 15);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.sb_light, 16);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.tv_quality, 17);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.layout_quality, 18);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.tv_standard_quality, 19);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.tv_blue_ray, 20);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.iv_quality_arrow, 21);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.tv_switch, 22);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.layout_switch, 23);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_vibrate, 24);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_interaction, 25);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_microphone, 26);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_chat_voice, 27);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_play_party, 28);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.tv_function, 29);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.layout_function, 30);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_archive, 31);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_hang, 32);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_empty_3, 33);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_exit_game, 34);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.layout_status, 35);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.iv_wifi, 36);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.tv_net_delay, 37);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.tv_lost_ratio, 38);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.layout_settings_right, 39);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.tv_share, 40);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.tv_debug_code, 41);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.sb_voice, 42);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_mute, 43);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.control_method, 44);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.barrier_control_row_bottom, 45);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_gamepad, 46);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.tv_gamepad_sign, 47);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_keyboard, 48);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.tv_keyboard_sign, 49);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_more_keyboard, 50);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.layout_key_opacity, 51);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_reduce_key_opacity, 52);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.tv_key_opacity, 53);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_add_key_opacity, 54);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.mouse_config, 55);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.switch_mouse_config, 56);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.barrier_mouse_row_bottom, 57);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.layout_mouse_click, 58);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_mouse_click, 59);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_touch_click, 60);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_touch_attack, 61);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.layout_sensitivity, 62);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_reduce_sensitivity, 63);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.tv_sensitivity, 64);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_add_sensitivity, 65);
    }

    /**
     * Inflation path: mapBindings walks root once and returns the filled 66-slot array, which the
     * three-argument constructor then consumes.
     */
    public ViewGameSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed up is the number of locally observed fields, matching local ids 0 and 1 handled
     * in onFieldChange; the slots are passed by position, so each argument's place must match the
     * superclass parameter order.
     */
    public ViewGameSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 6 and 7 are wrapped in ItemSettingsSwitchTileBinding objects instead of being
        // passed as plain views; if a slot is null, the field receives null rather than a binding.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[45]
            , (androidx.constraintlayout.widget.Barrier) bindings[57]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[65]
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[31]
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[27]
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[33]
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[34]
            , bindings[7] != null ? ItemSettingsSwitchTileBinding.bind((View) bindings[7]) : null
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[46]
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[32]
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[25]
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[48]
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[26]
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[50]
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , bindings[5] != null ? ItemSettingsSwitchTileBinding.bind((View) bindings[5]) : null
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[63]
            , bindings[6] != null ? ItemSettingsSwitchTileBinding.bind((View) bindings[6]) : null
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[61]
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[60]
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (IncludeHmNativeSettingMouseRowBinding) bindings[9]
            , (IncludeHmNativeSettingOperationRowBinding) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.sydalix.hm_cloud.widget.VerticalSeekBar) bindings[16]
            , (com.sydalix.hm_cloud.widget.VerticalSeekBar) bindings[42]
            , (androidx.appcompat.widget.SwitchCompat) bindings[56]
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            );
        // Registering both row bindings as contained sends their rebind requests through this
        // binding, so they are run within this binding's executeBindings.
        setContainedBinding(this.mouseRow);
        setContainedBinding(this.operationRow);
        // The five views located by layout tag have those tags cleared, so the markers used during
        // mapping are not left on the views for other code.
        this.layoutBrightness.setTag(null);
        this.layoutHeader.setTag(null);
        this.layoutSettings.setTag(null);
        this.layoutVirtualDevices.setTag(null);
        this.layoutWindowMode.setTag(null);
        
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // invalidateAll touches both row bindings, so it has to follow the super call that
        // receives them.
        invalidateAll();
    }

    /**
     * Replaces the whole flag word with the invalidate-all bit 0x4, dropping any row bits, then
     * invalidates both rows before requesting a single rebind; from the constructor this also
     * overwrites the all-ones initial value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        operationRow.invalidateAll();
        mouseRow.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any flag set or either row has its own; for
     * example, with mDirtyFlags at 0 but the mouse row invalidated, the result is still true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (operationRow.hasPendingBindings()) {
            return true;
        }
        if (mouseRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This binding declares no variables of its own: the arguments are ignored and true is
     * returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the same owner to both rows, so any lifecycle-aware work inside them follows this
     * panel's owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        operationRow.setLifecycleOwner(lifecycleOwner);
        mouseRow.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes change notices by local field id: 0 is the mouse row and 1 the operation row; any
     * other id returns false, meaning no rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMouseRow((IncludeHmNativeSettingMouseRowBinding) object, fieldId);
            case 1 :
                return onChangeOperationRow((IncludeHmNativeSettingOperationRowBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true; a specific field id
     * returns false and leaves the flags alone. For example, flags 0x0 become 0x1 on BR._all, and
     * hasPendingBindings then returns true.
     */
    public final boolean onChangeMouseRow(IncludeHmNativeSettingMouseRowBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the operation row using bit 0x2; if the flags are already 0x1, they become
     * 0x3.
     */
    public final boolean onChangeOperationRow(IncludeHmNativeSettingOperationRowBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags, then runs any pending bindings of the operation row followed by the mouse
     * row; no view of this layout is written here.
     */
    @Override
    public void executeBindings() {
        // Because the flags are cleared before the rows run, a change notice that arrives while
        // they execute sets a fresh bit and is not wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(operationRow);
        executeBindingsOn(mouseRow);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mouseRow
        flag 1 (0x2L): operationRow
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
